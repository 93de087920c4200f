/*
 * LOOKAHEAD-NODE-P returns T for a list whose car is the LOOKAHEAD symbol, compared by identity,
 * and NIL otherwise.
 */
package org.jallelix.lisp;

public final class macs_tmpZQPUMQQ3_80 extends CompiledPrimitive
{

  @Override
  public final LispObject execute(LispObject node)
  {
		// Non-lists return NIL without car being called.
		if (node.LISTP() != Lisp.NIL)
      return node.car() == LOOKAHEAD? Lisp.T : Lisp.NIL;
	  else 
			return Lisp.NIL;
	}

	static final Symbol LOOKAHEAD =
    Lisp.internInPackage("LOOKAHEAD", "LISPBUILDER-REGEX");

  public macs_tmpZQPUMQQ3_80()
  {
    super(Lisp.internInPackage("LOOKAHEAD-NODE-P", "LISPBUILDER-REGEX"),
          Lisp.readObjectFromString("(NODE)"));
  }
}
