/*
 * NM-INIT empties *NAMES*, clears *UNDO-LOG* and refills the table from DATA-FROM-DB through
 * NM-LOAD-DATA.
 */
package org.jallelix.lisp;

public final class names_tmp7NEC64S0_34 extends CompiledPrimitive {
    static final Symbol CLRHASH = Symbol.CLRHASH;

    static final Symbol NAMES = Lisp.internInPackage("*NAMES*", "FCDB");

    static final Symbol NM_LOAD_DATA = Lisp.internInPackage("NM-LOAD-DATA", "FCDB");

    static final Symbol UNDO_LOG = Lisp.internInPackage("*UNDO-LOG*", "FCDB");

    @Override
    public final LispObject execute(LispObject dataFromDb) {
        LispThread thread = LispThread.currentThread();
        thread.execute(CLRHASH, NAMES.symbolValue(thread));
        // Clearing the log stops a later NM-ROLLBACK from running undo closures that were recorded
        // against the entries just removed.
        thread.setSpecialVariable(UNDO_LOG, Lisp.NIL);
        thread._values = null;
        return thread.execute(NM_LOAD_DATA, dataFromDb);
    }

    public names_tmp7NEC64S0_34() {
        super(Lisp.internInPackage("NM-INIT", "FCDB"), Lisp.readObjectFromString("(DATA-FROM-DB)"));
    }
}
