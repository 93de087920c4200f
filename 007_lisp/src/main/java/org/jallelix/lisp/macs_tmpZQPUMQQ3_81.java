/*
 * LOOKAHEAD-NODE-EXPR returns the cadr of a lookahead node. It does not check the node's head.
 */
package org.jallelix.lisp;

public final class macs_tmpZQPUMQQ3_81 extends CompiledPrimitive
{

  @Override
  public final LispObject execute(LispObject node)
  {
		return node.cadr();
	}

  public macs_tmpZQPUMQQ3_81()
  {
    super(Lisp.internInPackage("LOOKAHEAD-NODE-EXPR", "LISPBUILDER-REGEX"),
          Lisp.readObjectFromString("(LOOKAHEAD-NODE)"));
  }
}
