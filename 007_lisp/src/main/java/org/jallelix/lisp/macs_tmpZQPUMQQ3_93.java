/*
 * SPECCLASS-NODE-NEGATED-P returns T when the car is NSPECCLASS. It does no list check, so it
 * relies on receiving a special-class node.
 */
package org.jallelix.lisp;

public final class macs_tmpZQPUMQQ3_93 extends CompiledPrimitive
{

  @Override
  public final LispObject execute(LispObject node)
  {
    return (node.car() == NSPECCLASS)? Lisp.T : Lisp.NIL;
	}

	static final Symbol NSPECCLASS =
    Lisp.internInPackage("NSPECCLASS", "LISPBUILDER-REGEX");

  public macs_tmpZQPUMQQ3_93()
  {
    super(Lisp.internInPackage("SPECCLASS-NODE-NEGATED-P", "LISPBUILDER-REGEX"),
          Lisp.readObjectFromString("(SPECCLASS-NODE)"));
  }
}
