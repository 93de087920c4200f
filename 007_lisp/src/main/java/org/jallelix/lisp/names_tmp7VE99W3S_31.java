/*
 * Adds a logical table name to one version; registered as NM-CREATE-TABLE. The version's inner
 * table comes from NM-COW, which first gives the version a table no other version shares. A
 * restorer for the name and that table is then pushed with NM-PUSH-UNDO, and TABLE-COL-NAMES is
 * stored under the name.
 */
package org.jallelix.lisp;

public final class names_tmp7VE99W3S_31 extends CompiledPrimitive {
    static final Symbol NM_PUSH_UNDO;
    static final Symbol NM_RESTORER1;
    static final Symbol NM_COW;
    static final Symbol PUTHASH;

	@Override
	public final LispObject execute(LispObject arg0, LispObject arg1,
			LispObject arg2) {
        final LispThread currentThread = LispThread.currentThread();
        final LispObject table = currentThread.execute(names_tmp7VE99W3S_31.NM_COW, arg0);
        currentThread._values = null;
        final LispObject restorer = currentThread.execute(names_tmp7VE99W3S_31.NM_RESTORER1, arg1, table);
        currentThread._values = null;
        currentThread.execute(names_tmp7VE99W3S_31.NM_PUSH_UNDO, restorer);
        currentThread._values = null;
        // The write comes last, after the restorer has been built from the table as it was.
        return currentThread.execute(names_tmp7VE99W3S_31.PUTHASH, arg1, table, arg2);
    }

    public names_tmp7VE99W3S_31() {
        super(Lisp.internInPackage("NM-CREATE-TABLE", "FCDB"), Lisp.readObjectFromString("(VERSION LOGICAL-TABLE-NAME TABLE-COL-NAMES)"));
    }

    static {
        NM_COW = Lisp.internInPackage("NM-COW", "FCDB");
        NM_PUSH_UNDO = Lisp.internInPackage("NM-PUSH-UNDO", "FCDB");
        NM_RESTORER1 = Lisp.internInPackage("NM-RESTORER1", "FCDB");
        PUTHASH = Symbol.PUTHASH;
    }
}
