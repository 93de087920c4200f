/*
 * NLOOKAHEAD-NODE-EXPR returns the cadr, which is the expression MAKE-NLOOKAHEAD-NODE stored. It
 * does not check the head.
 */
package org.jallelix.lisp;

public final class macs_tmpZQPUMQQ3_84 extends CompiledPrimitive
{

  @Override
  public final LispObject execute(LispObject node)
  {
		return node.cadr();
	}

  public macs_tmpZQPUMQQ3_84()
  {
    super(Lisp.internInPackage("NLOOKAHEAD-NODE-EXPR", "LISPBUILDER-REGEX"),
          Lisp.readObjectFromString("(NLOOKAHEAD-NODE)"));
  }
}
