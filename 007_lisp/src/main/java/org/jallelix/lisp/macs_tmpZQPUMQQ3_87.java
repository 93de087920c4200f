/*
 * CHARCLASS-NODE-P returns T for a list headed by either CHARCLASS or NCHARCLASS, the two shapes
 * the character-class constructor builds. It returns NIL otherwise.
 */
package org.jallelix.lisp;

public final class macs_tmpZQPUMQQ3_87 extends CompiledPrimitive
{

  @Override
  public final LispObject execute(LispObject node)
  {
		// Non-lists return NIL here, so car is only taken on lists.
		if (!node.listp())
			return Lisp.NIL;

  if (node.car() == CHARCLASS)
      return Lisp.T;

    if (node.car() == NCHARCLASS)
      return Lisp.T;

    return Lisp.NIL;
	}

	static final Symbol CHARCLASS =
    Lisp.internInPackage("CHARCLASS", "LISPBUILDER-REGEX");

	static final Symbol NCHARCLASS =
    Lisp.internInPackage("NCHARCLASS", "LISPBUILDER-REGEX");

  public macs_tmpZQPUMQQ3_87()
  {
    super(Lisp.internInPackage("CHARCLASS-NODE-P", "LISPBUILDER-REGEX"),
          Lisp.readObjectFromString("(NODE)"));
  }
}
