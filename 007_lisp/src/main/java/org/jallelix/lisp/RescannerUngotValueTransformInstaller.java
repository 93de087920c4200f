/*
 * Passes SYSTEM::SET-SOURCE-TRANSFORM the name and one RescannerUngotValueReaderTransform, built
 * when the class loads and reused on each call. Forms calling the reader can then be rewritten
 * into inline reads of slot 6.
 */
package org.jallelix.lisp;

// Installs a source transform for RE-SCANNER-UNGOT-VALUE
public final class RescannerUngotValueTransformInstaller extends CompiledPrimitive {
	@Override
	public final LispObject execute() {
		LispThread thread = LispThread.currentThread();
		return thread.execute(SET_SOURCE_TRANSFORM, RE_SCANNER_UNGOT_VALUE, TRANSFORM);
	}

	public RescannerUngotValueTransformInstaller()
	{
		super(Lisp.NIL, Lisp.NIL);
	}

	static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
	static final Symbol RE_SCANNER_UNGOT_VALUE = Lisp.internInPackage("RE-SCANNER-UNGOT-VALUE", "LISPBUILDER-REGEX");
	static final LispObject TRANSFORM = new RescannerUngotValueReaderTransform();
}
