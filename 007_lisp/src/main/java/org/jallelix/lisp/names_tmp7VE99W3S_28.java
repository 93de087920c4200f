/*
 * Deletes each version in a list and acts further when that leaves *NAMES* empty; registered as
 * NM-DELETE-VERSIONS. Each element of VERSIONS goes to NM-REM-VERSION in order, and once the list
 * is used up the hash table in *NAMES* is counted. A count of zero leads to NM-RESTORER with 1,
 * whose result goes to NM-PUSH-UNDO before NM-INSERT-INITIAL-ENTRY is called on the table, and
 * that call's value is returned; any other count returns NIL.
 */
package org.jallelix.lisp;

public final class names_tmp7VE99W3S_28 extends CompiledPrimitive {
    static final Symbol HASH_TABLE_COUNT = Symbol.HASH_TABLE_COUNT;
    static final LispInteger ONE = Fixnum.constants[1];
    static final Symbol NM_INSERT_INITIAL_ENTRY;
    static final Symbol NM_RESTORER;
    static final Symbol NM_PUSH_UNDO;
    static final Symbol NAMES_VAR;
    static final Symbol NM_REM_VERSION;

    @Override
	public final LispObject execute(LispObject arg0) {
        final LispThread currentThread = LispThread.currentThread();
        LispObject versions = arg0;
        while (true) {
            if (versions == Lisp.NIL) {
                currentThread._values = null;
                // Example: if *NAMES* held only versions 1 and 2 and VERSIONS is (1 2), the count
                // here is 0 and this branch runs.
                if (currentThread.execute(names_tmp7VE99W3S_28.HASH_TABLE_COUNT, names_tmp7VE99W3S_28.NAMES_VAR.symbolValue(currentThread)).zerop()) {
                    final LispObject restorer = currentThread.execute(names_tmp7VE99W3S_28.NM_RESTORER, names_tmp7VE99W3S_28.ONE);
                    currentThread._values = null;
                    currentThread.execute(names_tmp7VE99W3S_28.NM_PUSH_UNDO, restorer);
                    currentThread._values = null;
                    return currentThread.execute(names_tmp7VE99W3S_28.NM_INSERT_INITIAL_ENTRY, names_tmp7VE99W3S_28.NAMES_VAR.symbolValue(currentThread));
                }
                return Lisp.NIL;
            }
            // An element may be a single version or a (FROM TO) range, since NM-REM-VERSION
            // accepts both.
            currentThread.execute(names_tmp7VE99W3S_28.NM_REM_VERSION, versions.car());
            currentThread._values = null;
            versions = versions.cdr();
            if (Lisp.interrupted) {
                Lisp.handleInterrupt();
            }
        }
    }

    public names_tmp7VE99W3S_28() {
        super(Lisp.internInPackage("NM-DELETE-VERSIONS", "FCDB"), Lisp.readObjectFromString("(VERSIONS)"));
    }

    static {
        NAMES_VAR = Lisp.internInPackage("*NAMES*", "FCDB");
        NM_REM_VERSION = Lisp.internInPackage("NM-REM-VERSION", "FCDB");
        NM_PUSH_UNDO = Lisp.internInPackage("NM-PUSH-UNDO", "FCDB");
        NM_RESTORER = Lisp.internInPackage("NM-RESTORER", "FCDB");
        NM_INSERT_INITIAL_ENTRY = Lisp.internInPackage("NM-INSERT-INITIAL-ENTRY", "FCDB");
    }
}
