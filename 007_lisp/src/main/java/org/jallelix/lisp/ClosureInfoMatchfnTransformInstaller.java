/*
 * Registers a ClosureInfoMatchfnReaderTransform, built once when the class loads, as the source
 * transform for CLOSURE-INFO-MATCHFN. Calls to that reader can then be rewritten into inline reads
 * of slot 0.
 */
package org.jallelix.lisp;

public final class ClosureInfoMatchfnTransformInstaller extends CompiledPrimitive {
	@Override
	public final LispObject execute() {
		LispThread thread = LispThread.currentThread();
		return thread.execute(SET_SOURCE_TRANSFORM, CLOSURE_INFO_MATCHFN, TRANSFORM);
	}

	public ClosureInfoMatchfnTransformInstaller()
	{
		super(Lisp.NIL, Lisp.NIL);
	}

	static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
	static final Symbol CLOSURE_INFO_MATCHFN = Lisp.internInPackage("CLOSURE-INFO-MATCHFN", "LISPBUILDER-REGEX");
	static final LispObject TRANSFORM = new ClosureInfoMatchfnReaderTransform();
}
