/*
 * SPECCLASS-NODE-CLASS returns the cadr, which is the kind value the special-class constructor
 * stored. It does not check the head.
 */
package org.jallelix.lisp;

public final class macs_tmpZQPUMQQ3_94 extends CompiledPrimitive
{

  @Override
  public final LispObject execute(LispObject node)
  {
    return node.cadr();
	}

  public macs_tmpZQPUMQQ3_94()
  {
    super(Lisp.internInPackage("SPECCLASS-NODE-CLASS", "LISPBUILDER-REGEX"),
          Lisp.readObjectFromString("(SPECCLASS-NODE)"));
  }
}
