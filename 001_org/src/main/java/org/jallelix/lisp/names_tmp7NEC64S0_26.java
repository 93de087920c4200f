/*
 * NM-REM-VERSION deletes the *NAMES* record for version V; when V has no record it returns NIL and
 * logs nothing.
 */
package org.jallelix.lisp;

public final class names_tmp7NEC64S0_26 extends CompiledPrimitive {
    static final Symbol GETHASH = Symbol.GETHASH;

    static final LispInteger INT_MINUS_ONE = Fixnum.getInstance(-1);

    static final Symbol NAMES = Lisp.internInPackage("*NAMES*", "FCDB");

    static final Symbol NM_INC_REFS = Lisp.internInPackage("NM-INC-REFS", "FCDB");

    static final Symbol NM_RESTORER2 = Lisp.internInPackage("NM-RESTORER2", "FCDB");

    static final Symbol REMHASH = Symbol.REMHASH;

    static final Symbol UNDO_LOG = Lisp.internInPackage("*UNDO-LOG*", "FCDB");

    @Override
    public final LispObject execute(LispObject v) {
        LispThread thread = LispThread.currentThread();
        LispObject entry = thread.execute(GETHASH, v, NAMES.symbolValue(thread));
        thread._values = null;
        if (entry != Lisp.NIL) {
            // The restorer from NM-RESTORER2 is built and pushed onto *UNDO-LOG* while the record
            // is still present, before NM-INC-REFS is called with -1 and the entry is removed.
            Symbol undoLog = UNDO_LOG;
            LispObject restorer = thread.execute(NM_RESTORER2, v);
            thread._values = null;
            thread.pushSpecial(undoLog, restorer);
            thread.execute(NM_INC_REFS, v, INT_MINUS_ONE);
            thread._values = null;
            // Returns REMHASH's result for a key that was just found, so removing a version yields
            // a non-NIL value.
            return thread.execute(REMHASH, v, NAMES.symbolValue(thread));
        }
        else {
            return Lisp.NIL;
        }
    }

    public names_tmp7NEC64S0_26() {
        super(Lisp.internInPackage("NM-REM-VERSION", "FCDB"), Lisp.readObjectFromString("(V)"));
    }
}
