/*
 * CHARCLASS-NODE-NEGATED-P returns T when the node's car is NCHARCLASS. Unlike CHARCLASS-NODE-P it
 * does no list check, so it relies on receiving a character-class node.
 */
package org.jallelix.lisp;

public final class macs_tmpZQPUMQQ3_88 extends CompiledPrimitive
{

  @Override
  public final LispObject execute(LispObject node)
  {
    return (node.car() == NCHARCLASS)? Lisp.T : Lisp.NIL;
	}

	static final Symbol NCHARCLASS =
    Lisp.internInPackage("NCHARCLASS", "LISPBUILDER-REGEX");

  public macs_tmpZQPUMQQ3_88()
  {
    super(Lisp.internInPackage("CHARCLASS-NODE-NEGATED-P", "LISPBUILDER-REGEX"),
          Lisp.readObjectFromString("(CHARCLASS-NODE)"));
  }
}
