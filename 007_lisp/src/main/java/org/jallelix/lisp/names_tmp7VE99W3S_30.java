/*
 * Removes one version from *NAMES* while recording how to restore it; registered as
 * NM-REM-VERSION1. When GETHASH finds the version, a restorer from NM-RESTORER2 is pushed with
 * NM-PUSH-UNDO, NM-INC-REFS is called with the version and -1, and then the key is removed and
 * REMHASH's value returned. An unknown version changes nothing and returns NIL.
 */
package org.jallelix.lisp;

public final class names_tmp7VE99W3S_30 extends CompiledPrimitive {
    static final Symbol GETHASH = Symbol.GETHASH;
    static final Symbol REMHASH;
    static final Symbol NM_PUSH_UNDO;
    static final Symbol NAMES_VAR;
    static final LispInteger MINUS_ONE;
    static final Symbol NM_RESTORER2;
    static final Symbol NM_INC_REFS;

	@Override
	public final LispObject execute(LispObject arg0) {
        final LispThread currentThread = LispThread.currentThread();
        final LispObject entry = currentThread.execute(names_tmp7VE99W3S_30.GETHASH, arg0, names_tmp7VE99W3S_30.NAMES_VAR.symbolValue(currentThread));
        currentThread._values = null;
        if (entry != Lisp.NIL) {
            // The restorer is made while the entry is still in *NAMES*, before the reference
            // change and the removal below.
            final LispObject restorer = currentThread.execute(names_tmp7VE99W3S_30.NM_RESTORER2, arg0);
            currentThread._values = null;
            currentThread.execute(names_tmp7VE99W3S_30.NM_PUSH_UNDO, restorer);
            currentThread.execute(names_tmp7VE99W3S_30.NM_INC_REFS, arg0, names_tmp7VE99W3S_30.MINUS_ONE);
            currentThread._values = null;
            return currentThread.execute(names_tmp7VE99W3S_30.REMHASH, arg0, names_tmp7VE99W3S_30.NAMES_VAR.symbolValue(currentThread));
        }
        return Lisp.NIL;
    }

    public names_tmp7VE99W3S_30() {
        super(Lisp.internInPackage("NM-REM-VERSION1", "FCDB"), Lisp.readObjectFromString("(V)"));
    }

    static {
        NAMES_VAR = Lisp.internInPackage("*NAMES*", "FCDB");
        NM_PUSH_UNDO = Lisp.internInPackage("NM-PUSH-UNDO", "FCDB");
        NM_RESTORER2 = Lisp.internInPackage("NM-RESTORER2", "FCDB");
        NM_INC_REFS = Lisp.internInPackage("NM-INC-REFS", "FCDB");
        MINUS_ONE = Fixnum.getInstance(-1);
        REMHASH = Symbol.REMHASH;
    }
}
