/*
 * Wraps one value in a two-element list headed by the comma symbol from FCDB. The primitive is
 * constructed with a NIL name and the lambda list (X).
 */
package org.jallelix.lisp;

public final class chains_tmpSZTLXP80_10 extends CompiledPrimitive {

	static final Symbol COMMA = Lisp.internInPackage(",", "FCDB");

		// Builds the list (|,| val)
		public LispObject execute(LispObject val) {
			return new Cons(COMMA,new Cons(val));
				}

	public chains_tmpSZTLXP80_10() {
		super(Lisp.NIL, Lisp.readObjectFromString("(X)"));
	}
	
}
