/*
 * Reloads the store; registered as NM-INIT. It empties *NAMES* with CLRHASH, calls NM-RESET-UNDO,
 * and passes DATA-FROM-DB to NM-LOAD-DATA, returning that call's value.
 */
package org.jallelix.lisp;

public final class names_tmp7VE99W3S_38 extends CompiledPrimitive {
    static final Symbol CLRHASH;
    static final Symbol NM_RESET_UNDO;
    static final Symbol NAMES_VAR;
    static final Symbol NM_LOAD_DATA;

	@Override
	public final LispObject execute(LispObject arg0) {
        final LispThread currentThread = LispThread.currentThread();
        // Clearing comes first so that versions missing from DATA-FROM-DB do not remain after
        // loading.
        currentThread.execute(names_tmp7VE99W3S_38.CLRHASH, names_tmp7VE99W3S_38.NAMES_VAR.symbolValue(currentThread));
        // This is the same call NM-COMMIT makes, done here before any new data is loaded.
        currentThread.execute(names_tmp7VE99W3S_38.NM_RESET_UNDO);
        currentThread._values = null;
        return currentThread.execute(names_tmp7VE99W3S_38.NM_LOAD_DATA, arg0);
    }

    public names_tmp7VE99W3S_38() {
        super(Lisp.internInPackage("NM-INIT", "FCDB"), Lisp.readObjectFromString("(DATA-FROM-DB)"));
    }

    static {
        CLRHASH = Symbol.CLRHASH;
        NAMES_VAR = Lisp.internInPackage("*NAMES*", "FCDB");
        NM_RESET_UNDO = Lisp.internInPackage("NM-RESET-UNDO", "FCDB");
        NM_LOAD_DATA = Lisp.internInPackage("NM-LOAD-DATA", "FCDB");
    }
}
