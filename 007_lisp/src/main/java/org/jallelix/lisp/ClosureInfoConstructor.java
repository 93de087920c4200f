/*
 * Builds CLOSURE-INFO structures from keyword arguments. The public constructor declares three
 * keyword parameters, MATCHFN, INITFN and LINKFN, each given NIL in its KeywordParam. execute lets
 * the processor sort a call's arguments into that order, then passes the three values to
 * SYSTEM::MAKE-STRUCTURE.
 */
package org.jallelix.lisp;

public final class ClosureInfoConstructor extends CompiledClosure {
	@Override
	public final LispObject execute(LispObject[] args) {
		// After processing, args holds one entry per keyword in declaration order: args[0] is
		// MATCHFN, args[1] is INITFN and args[2] is LINKFN.
		args = processArgs(args, null);
		return LispThread.currentThread().execute(MAKE_STRUCTURE, CLOSURE_INFO, args[0], args[1], args[2]);
	}

	public ClosureInfoConstructor() {
		this(new ArgumentListProcessor(null, 0, new ArgumentListProcessor.OptionalParam[] { },
			new ArgumentListProcessor.KeywordParam[] { new ArgumentListProcessor.KeywordParam(false, Lisp.NIL,
								Lisp.internKeyword("MATCHFN")),

				new ArgumentListProcessor.KeywordParam(false, Lisp.NIL,
								Lisp.internKeyword("INITFN")),

				new ArgumentListProcessor.KeywordParam(false, Lisp.NIL,
								Lisp.internKeyword("LINKFN")) }, true, false, null));
	}

	// The processor has to be told about its function once the closure exists
	private ClosureInfoConstructor(ArgumentListProcessor processor) {
		super(processor);
		processor.setFunction(this);
	}

	static final Symbol MAKE_STRUCTURE = Lisp.internInPackage("MAKE-STRUCTURE", "SYSTEM");
	static final Symbol CLOSURE_INFO = Lisp.internInPackage("CLOSURE-INFO", "LISPBUILDER-REGEX");
}
