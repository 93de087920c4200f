/*
 * Returns the inner table of one version, first splitting it off when several versions share it;
 * registered as NM-COW. The entry in *NAMES* is a REFERENCED-OBJ: slot 0 holds the count read by
 * REFERENCED-OBJ-REF-COUNT, and slot 1 holds the table. With a count above 1, an undo closure from
 * NM-COW-UNDO is pushed, the version gets a fresh REFERENCED-OBJ holding a copy of the table with
 * count 1, and the old entry's count drops by one. The table is then read again from *NAMES* and
 * returned, as NM-CREATE-TABLE and NM-DROP-TABLE expect before writing to it.
 */
package org.jallelix.lisp;

public final class names_tmp7VE99W3S_32 extends CompiledPrimitive {
    static final Symbol GETHASH = Symbol.GETHASH;
    static final Symbol OBJ_KEY;
    static final Symbol NM_PUSH_UNDO;
    static final Symbol REF_COUNT_KEY;
    static final Symbol PUTHASH;
    static final LispInteger ONE;
    static final Symbol NAMES_VAR;
    static final Symbol REFERENCED_OBJ_REF_COUNT;
    static final Symbol MAKE_REFERENCED_OBJ;
    static final Symbol NM_COW_UNDO;
    static final Symbol REFERENCED_OBJ;
    static final Symbol COPY_HASH_TABLE;
    static final Symbol REQUIRE_TYPE;

    @Override
	public final LispObject execute(LispObject arg0) {
        final LispThread currentThread = LispThread.currentThread();
        final LispObject entry = currentThread.execute(names_tmp7VE99W3S_32.GETHASH, arg0, names_tmp7VE99W3S_32.NAMES_VAR.symbolValue(currentThread));
        currentThread._values = null;
        // An unknown version gives NIL here, and REQUIRE-TYPE fails on it before any slot is read.
        currentThread.execute(names_tmp7VE99W3S_32.REQUIRE_TYPE, entry, names_tmp7VE99W3S_32.REFERENCED_OBJ);
        // Shared table: give this version its own copy before it is modified
        if (entry.getSlotValue_0().isGreaterThan(1)) {
            // NM-COW-UNDO captures whatever *NAMES* holds for the version at this moment, so it
            // must run before the PUTHASH below replaces the entry, or it would capture the copy
            // instead of the shared original.
            final LispObject undo = currentThread.execute(names_tmp7VE99W3S_32.NM_COW_UNDO, arg0);
            currentThread._values = null;
            currentThread.execute(names_tmp7VE99W3S_32.NM_PUSH_UNDO, undo);
            final Symbol putHash = names_tmp7VE99W3S_32.PUTHASH;
            final LispObject names = names_tmp7VE99W3S_32.NAMES_VAR.symbolValue(currentThread);
            final Symbol makeReferencedObj = names_tmp7VE99W3S_32.MAKE_REFERENCED_OBJ;
            final Symbol refCountKey = names_tmp7VE99W3S_32.REF_COUNT_KEY;
            final LispInteger one = names_tmp7VE99W3S_32.ONE;
            final Symbol objKey = names_tmp7VE99W3S_32.OBJ_KEY;
            final Symbol copyHashTable = names_tmp7VE99W3S_32.COPY_HASH_TABLE;
            currentThread.execute(names_tmp7VE99W3S_32.REQUIRE_TYPE, entry, names_tmp7VE99W3S_32.REFERENCED_OBJ);
            final LispObject copy = currentThread.execute(copyHashTable, entry.getSlotValue_1());
            currentThread._values = null;
            // Example: an entry with count 3 stays with the other versions and drops to 2, while
            // this version now maps to a new object with count 1 and its own copy of the table.
            currentThread.execute(putHash, arg0, names, currentThread.execute(makeReferencedObj, refCountKey, one, objKey, copy));
            currentThread._values = null;
            currentThread.execute(names_tmp7VE99W3S_32.REQUIRE_TYPE, entry, names_tmp7VE99W3S_32.REFERENCED_OBJ);
            // A setf function takes the new value first and the object second.
            currentThread.execute(names_tmp7VE99W3S_32.REFERENCED_OBJ_REF_COUNT.getSymbolSetfFunctionOrDie(), entry.getSlotValue_0().subtract(1), entry);
        }
        currentThread._values = null;
        // Read again instead of reusing entry, because after a split the version maps to the new
        // object, not the one fetched above.
        final LispObject current = currentThread.execute(names_tmp7VE99W3S_32.GETHASH, arg0, names_tmp7VE99W3S_32.NAMES_VAR.symbolValue(currentThread));
        currentThread._values = null;
        currentThread.execute(names_tmp7VE99W3S_32.REQUIRE_TYPE, current, names_tmp7VE99W3S_32.REFERENCED_OBJ);
        return current.getSlotValue_1();
    }

    public names_tmp7VE99W3S_32() {
        super(Lisp.internInPackage("NM-COW", "FCDB"), Lisp.readObjectFromString("(VERSION)"));
    }

    static {
        NAMES_VAR = Lisp.internInPackage("*NAMES*", "FCDB");
        NM_COW_UNDO = Lisp.internInPackage("NM-COW-UNDO", "FCDB");
        NM_PUSH_UNDO = Lisp.internInPackage("NM-PUSH-UNDO", "FCDB");
        REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
        REFERENCED_OBJ_REF_COUNT = Lisp.internInPackage("REFERENCED-OBJ-REF-COUNT", "FCDB");
        REFERENCED_OBJ = Lisp.internInPackage("REFERENCED-OBJ", "FCDB");
        PUTHASH = Symbol.PUTHASH;
        MAKE_REFERENCED_OBJ = Lisp.internInPackage("MAKE-REFERENCED-OBJ", "FCDB");
        REF_COUNT_KEY = Lisp.internKeyword("REF-COUNT");
        ONE = Fixnum.constants[1];
        OBJ_KEY = Lisp.internKeyword("OBJ");
        COPY_HASH_TABLE = Lisp.internInPackage("COPY-HASH-TABLE", "FCDB");
    }
}
