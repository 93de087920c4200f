/*
 * NLOOKAHEAD-NODE-P returns T for a list headed by the NLOOKAHEAD symbol, as built by
 * MAKE-NLOOKAHEAD-NODE, and NIL otherwise.
 */
package org.jallelix.lisp;

public final class macs_tmpZQPUMQQ3_83 extends CompiledPrimitive
{

  @Override
  public final LispObject execute(LispObject node)
  {
		// The list test comes first, so car is only taken on lists.
		if (node.LISTP() != Lisp.NIL)
      return node.car() == NLOOKAHEAD ? Lisp.T : Lisp.NIL;
	  else 
			return Lisp.NIL;
	}

	static final Symbol NLOOKAHEAD =
    Lisp.internInPackage("NLOOKAHEAD", "LISPBUILDER-REGEX");

  public macs_tmpZQPUMQQ3_83()
  {
    super(Lisp.internInPackage("NLOOKAHEAD-NODE-P", "LISPBUILDER-REGEX"),
          Lisp.readObjectFromString("(NODE)"));
  }
}
