package org.jallelix.lisp;

public final class chains_tmpSZTLXP80_12 extends CompiledPrimitive {
	
	static final Symbol VERSION_ = Lisp.internInPackage("VERSION_", "FCDB");
	static final Symbol EQUALS = Symbol.EQUALS;

		// Builds a comparison of VERSION_ against the given version
		public LispObject execute(LispObject arg0) {
				// For 3 the result is the list (= VERSION_ 3), with VERSION_ left as an
				// unevaluated FCDB symbol.
				return (new Cons(EQUALS, new Cons(VERSION_, new Cons(arg0))));
			}

	public chains_tmpSZTLXP80_12() {
		super(Lisp.NIL, Lisp.readObjectFromString("(V)"));
	}
	
}
