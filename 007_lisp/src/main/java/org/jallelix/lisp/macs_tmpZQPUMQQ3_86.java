/*
 * POSITIVE-CHARCLASS-NODE-P returns T only for lists headed by CHARCLASS. A negated NCHARCLASS
 * node therefore yields NIL, as does any non-list.
 */
package org.jallelix.lisp;

public final class macs_tmpZQPUMQQ3_86 extends CompiledPrimitive
{

  @Override
  public final LispObject execute(LispObject node)
  {
		if (node.LISTP() != Lisp.NIL)
      return node.car() == CHARCLASS? Lisp.T : Lisp.NIL;
	  else 
			return Lisp.NIL;
	}

	static final Symbol CHARCLASS =
    Lisp.internInPackage("CHARCLASS", "LISPBUILDER-REGEX");

  public macs_tmpZQPUMQQ3_86()
  {
    super(Lisp.internInPackage("POSITIVE-CHARCLASS-NODE-P", "LISPBUILDER-REGEX"),
          Lisp.readObjectFromString("(NODE)"));
  }
}
