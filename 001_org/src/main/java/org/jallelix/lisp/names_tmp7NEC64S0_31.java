/*
 * NM-DROP-TABLE removes LOGICAL-TABLE-NAME from the table that NM-COW gives for VERSION, so a
 * shared table is copied first and other versions keep the name.
 */
package org.jallelix.lisp;

public final class names_tmp7NEC64S0_31 extends CompiledPrimitive {
    static final Symbol NM_COW = Lisp.internInPackage("NM-COW", "FCDB");

    static final Symbol NM_RESTORER1 = Lisp.internInPackage("NM-RESTORER1", "FCDB");

    static final Symbol REMHASH = Symbol.REMHASH;

    static final Symbol UNDO_LOG = Lisp.internInPackage("*UNDO-LOG*", "FCDB");

    @Override
    public final LispObject execute(LispObject version, LispObject logicalTableName) {
        LispThread thread = LispThread.currentThread();
        LispObject table = thread.execute(NM_COW, version);
        thread._values = null;
        // The restorer from NM-RESTORER1 is pushed onto *UNDO-LOG* before the removal. The result
        // is REMHASH's, which is non-NIL only when the name was present.
        Symbol undoLog = UNDO_LOG;
        LispObject restorer = thread.execute(NM_RESTORER1, logicalTableName, table);
        thread._values = null;
        thread.pushSpecial(undoLog, restorer);
        return thread.execute(REMHASH, logicalTableName, table);
    }

    public names_tmp7NEC64S0_31() {
        super(Lisp.internInPackage("NM-DROP-TABLE", "FCDB"), Lisp.readObjectFromString("(VERSION LOGICAL-TABLE-NAME)"));
    }
}
