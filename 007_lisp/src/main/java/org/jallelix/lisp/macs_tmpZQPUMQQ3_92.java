/*
 * SPECCLASS-NODE-P returns T for a list headed by SPECCLASS or NSPECCLASS, the two shapes the
 * special-class constructor builds. It returns NIL otherwise.
 */
package org.jallelix.lisp;

public final class macs_tmpZQPUMQQ3_92 extends CompiledPrimitive
{

  @Override
  public final LispObject execute(LispObject node)
  {
		// The list test comes first, so car is only taken on lists. For example, a character node
		// returns NIL at once.
		if (!node.listp())
			return Lisp.NIL;
    else if (node.car() == SPECCLASS)
      return Lisp.T;
    else if (node.car() == NSPECCLASS)
      return Lisp.T;
		else 
			return Lisp.NIL;
	}

	static final Symbol SPECCLASS =
    Lisp.internInPackage("SPECCLASS", "LISPBUILDER-REGEX");

	static final Symbol NSPECCLASS =
    Lisp.internInPackage("NSPECCLASS", "LISPBUILDER-REGEX");

  public macs_tmpZQPUMQQ3_92()
  {
    super(Lisp.internInPackage("SPECCLASS-NODE-P", "LISPBUILDER-REGEX"),
          Lisp.readObjectFromString("(NODE)"));
  }
}
