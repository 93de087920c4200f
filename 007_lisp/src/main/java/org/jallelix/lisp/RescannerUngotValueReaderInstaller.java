/*
 * Binds RE-SCANNER-UNGOT-VALUE to a reader of slot 6 of RE-SCANNER structures.
 * SYSTEM::MAKE-STRUCTURE-READER builds the reader from the index and the type, and
 * %SET-SYMBOL-FUNCTION installs it, returning that call's result.
 */
package org.jallelix.lisp;

// Installs a reader for RE-SCANNER-UNGOT-VALUE
public final class RescannerUngotValueReaderInstaller extends CompiledPrimitive {
	@Override
	public final LispObject execute() {
		LispThread thread = LispThread.currentThread();
		LispObject reader = thread.execute(MAKE_STRUCTURE_READER, SLOT_INDEX, RE_SCANNER);
		// Drops the values left by the first call before the second one runs.
		thread._values = null;
		return thread.execute(SET_SYMBOL_FUNCTION, RE_SCANNER_UNGOT_VALUE, reader);
	}

	public RescannerUngotValueReaderInstaller()
	{
		super(Lisp.NIL, Lisp.NIL);
	}

	static final Symbol SET_SYMBOL_FUNCTION = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
	static final Symbol RE_SCANNER_UNGOT_VALUE = Lisp.internInPackage("RE-SCANNER-UNGOT-VALUE", "LISPBUILDER-REGEX");
	static final Symbol MAKE_STRUCTURE_READER = Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
	/**
	 * RescannerUngotValueReaderTransform and SetfRescannerUngotValueTransform use the same index,
	 * so the function and both inline rewrites touch one slot.
	 */
	static final LispInteger SLOT_INDEX = Fixnum.constants[6];
	static final Symbol RE_SCANNER = Lisp.internInPackage("RE-SCANNER", "LISPBUILDER-REGEX");
}
