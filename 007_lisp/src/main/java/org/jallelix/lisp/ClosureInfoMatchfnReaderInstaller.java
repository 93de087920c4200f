/*
 * Makes CLOSURE-INFO-MATCHFN a function that reads slot 0 of a CLOSURE-INFO structure.
 * SYSTEM::MAKE-STRUCTURE-READER builds a reader for that slot, and %SET-SYMBOL-FUNCTION binds the
 * reader to the symbol.
 */
package org.jallelix.lisp;

public final class ClosureInfoMatchfnReaderInstaller extends CompiledPrimitive {
	@Override
	public final LispObject execute() {
		LispThread thread = LispThread.currentThread();
		LispObject reader = thread.execute(MAKE_STRUCTURE_READER, SLOT_INDEX, CLOSURE_INFO);
		// Clears the values left by the reader-making call, so they do not leak into this
		// primitive's result.
		thread._values = null;
		return thread.execute(SET_SYMBOL_FUNCTION, CLOSURE_INFO_MATCHFN, reader);
	}

	public ClosureInfoMatchfnReaderInstaller()
	{
		super(Lisp.NIL, Lisp.NIL);
	}

	static final Symbol SET_SYMBOL_FUNCTION = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
	static final Symbol CLOSURE_INFO_MATCHFN = Lisp.internInPackage("CLOSURE-INFO-MATCHFN", "LISPBUILDER-REGEX");
	static final Symbol MAKE_STRUCTURE_READER = Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
	static final LispInteger SLOT_INDEX = Fixnum.constants[0];
	static final Symbol CLOSURE_INFO = Lisp.internInPackage("CLOSURE-INFO", "LISPBUILDER-REGEX");
}
