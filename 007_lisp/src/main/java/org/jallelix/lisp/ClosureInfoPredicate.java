/*
 * Implements CLOSURE-INFO-P: typep checks the argument against the CLOSURE-INFO type and returns
 * its Lisp truth value directly.
 */
package org.jallelix.lisp;

public final class ClosureInfoPredicate extends CompiledPrimitive {
	@Override
	public final LispObject execute(LispObject obj)
	{
		return obj.typep(CLOSURE_INFO);
	}

	public ClosureInfoPredicate() {
		super(Lisp.internInPackage("CLOSURE-INFO-P",
			"LISPBUILDER-REGEX"), Lisp.readObjectFromString("(SYSTEM::OBJECT)"));
	}

	static final Symbol CLOSURE_INFO = Lisp.internInPackage("CLOSURE-INFO", "LISPBUILDER-REGEX");
}
