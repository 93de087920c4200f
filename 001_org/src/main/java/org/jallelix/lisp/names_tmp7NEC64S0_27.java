/*
 * NM-CREATE-TABLE stores TABLE-COL-NAMES under LOGICAL-TABLE-NAME in the table that NM-COW returns
 * for VERSION, so a table shared with other versions is copied before it is written.
 */
package org.jallelix.lisp;

public final class names_tmp7NEC64S0_27 extends CompiledPrimitive {
    static final Symbol NM_COW = Lisp.internInPackage("NM-COW", "FCDB");

    static final Symbol NM_RESTORER1 = Lisp.internInPackage("NM-RESTORER1", "FCDB");

    static final Symbol PUTHASH = Symbol.PUTHASH;

    static final Symbol UNDO_LOG = Lisp.internInPackage("*UNDO-LOG*", "FCDB");

    @Override
    public final LispObject execute(LispObject version, LispObject logicalTableName, LispObject tableColNames) {
        LispThread thread = LispThread.currentThread();
        LispObject table = thread.execute(NM_COW, version);
        thread._values = null;
        // The restorer from NM-RESTORER1 is pushed onto *UNDO-LOG* before PUTHASH runs, so it is
        // built from the table as it was before the write. The call returns TABLE-COL-NAMES.
        Symbol undoLog = UNDO_LOG;
        LispObject restorer = thread.execute(NM_RESTORER1, logicalTableName, table);
        thread._values = null;
        thread.pushSpecial(undoLog, restorer);
        return thread.execute(PUTHASH, logicalTableName, table, tableColNames);
    }

    public names_tmp7NEC64S0_27() {
        super(Lisp.internInPackage("NM-CREATE-TABLE", "FCDB"), Lisp.readObjectFromString("(VERSION LOGICAL-TABLE-NAME TABLE-COL-NAMES)"));
    }
}
