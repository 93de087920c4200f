package org.jallelix.lisp;

// Defines TEXT-NODE-P
// A "text node" is a character or a string
public final class TextNodePredicate extends CompiledPrimitive {
	@Override
	public final LispObject execute(LispObject arg) {
		// Characters and strings of any AbstractString subclass yield T; everything else,
		// including NIL, yields NIL.
		return (arg instanceof LispCharacter) ? Lisp.T : (arg instanceof AbstractString) ? Lisp.T : Lisp.NIL;
	}

	// Construct a new predicate
	public TextNodePredicate() {
		super(Lisp.internInPackage("TEXT-NODE-P",
			"LISPBUILDER-REGEX"), Lisp.readObjectFromString("(NODE)"));
	}
}
