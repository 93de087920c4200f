/*
 * NM-DELETE-VERSIONS removes each version in its list argument from *NAMES* through
 * NM-REM-VERSION, which logs its own undo entries. If the table is empty afterwards, it pushes the
 * result of calling NM-RESTORER with 1 onto *UNDO-LOG*, refills *NAMES* through
 * NM-INSERT-INITIAL-ENTRY and returns what that call returns; otherwise it returns NIL.
 */
package org.jallelix.lisp;

public final class names_tmp7NEC64S0_25 extends CompiledPrimitive {
    static final Symbol HASH_TABLE_COUNT = Symbol.HASH_TABLE_COUNT;

    static final LispInteger INT_ONE = Fixnum.constants[1];

    static final Symbol NAMES = Lisp.internInPackage("*NAMES*", "FCDB");

    static final Symbol NM_INSERT_INITIAL_ENTRY = Lisp.internInPackage("NM-INSERT-INITIAL-ENTRY", "FCDB");

    static final Symbol NM_REM_VERSION = Lisp.internInPackage("NM-REM-VERSION", "FCDB");

    static final Symbol NM_RESTORER = Lisp.internInPackage("NM-RESTORER", "FCDB");

    static final Symbol UNDO_LOG = Lisp.internInPackage("*UNDO-LOG*", "FCDB");

    @Override
    public final LispObject execute(LispObject versions) {
        LispThread thread = LispThread.currentThread();
        LispObject rest = versions;
        while (true) {
            // An empty VERSIONS list goes straight to the count check, so deleting nothing from an
            // already empty table still reseeds it.
            if (rest == Lisp.NIL) {
                thread._values = null;
                // Once every version is gone, log the restorer and seed the table again
                if (thread.execute(HASH_TABLE_COUNT, NAMES.symbolValue(thread)).zerop()) {
                    Symbol undoLog = UNDO_LOG;
                    LispObject restorer = thread.execute(NM_RESTORER, INT_ONE);
                    thread._values = null;
                    thread.pushSpecial(undoLog, restorer);
                    return thread.execute(NM_INSERT_INITIAL_ENTRY, NAMES.symbolValue(thread));
                }
                return Lisp.NIL;
            }
            // Example: VERSIONS (3 5) calls NM-REM-VERSION on 3, then on 5, and only then checks
            // whether the table is empty.
            thread.execute(NM_REM_VERSION, rest.car());
            thread._values = null;
            rest = rest.cdr();
            if (Lisp.interrupted) {
                Lisp.handleInterrupt();
            }
        }
    }

    public names_tmp7NEC64S0_25() {
        super(Lisp.internInPackage("NM-DELETE-VERSIONS", "FCDB"), Lisp.readObjectFromString("(VERSIONS)"));
    }
}
