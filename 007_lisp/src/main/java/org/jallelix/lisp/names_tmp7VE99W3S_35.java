/*
 * Removes a logical table name from one version; registered as NM-DROP-TABLE. NM-COW first gives
 * the version a table no other version shares, so the removal cannot show up in other versions. A
 * restorer for the name and that table is pushed with NM-PUSH-UNDO, and then REMHASH deletes the
 * name and its value is returned.
 */
package org.jallelix.lisp;

public final class names_tmp7VE99W3S_35 extends CompiledPrimitive {
    static final Symbol NM_COW = Lisp.internInPackage("NM-COW", "FCDB");
    static final Symbol NM_PUSH_UNDO;
    static final Symbol NM_RESTORER1;
    static final Symbol REMHASH;

	@Override
	public final LispObject execute(LispObject arg0, LispObject arg1) {
        final LispThread currentThread = LispThread.currentThread();
        final LispObject table = currentThread.execute(names_tmp7VE99W3S_35.NM_COW, arg0);
        currentThread._values = null;
        final LispObject restorer = currentThread.execute(names_tmp7VE99W3S_35.NM_RESTORER1, arg1, table);
        currentThread._values = null;
        currentThread.execute(names_tmp7VE99W3S_35.NM_PUSH_UNDO, restorer);
        currentThread._values = null;
        return currentThread.execute(names_tmp7VE99W3S_35.REMHASH, arg1, table);
    }

    public names_tmp7VE99W3S_35() {
        super(Lisp.internInPackage("NM-DROP-TABLE", "FCDB"), Lisp.readObjectFromString("(VERSION LOGICAL-TABLE-NAME)"));
    }

    static {
        NM_PUSH_UNDO = Lisp.internInPackage("NM-PUSH-UNDO", "FCDB");
        NM_RESTORER1 = Lisp.internInPackage("NM-RESTORER1", "FCDB");
        REMHASH = Symbol.REMHASH;
    }
}
