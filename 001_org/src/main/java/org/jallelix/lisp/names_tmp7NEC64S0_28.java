/*
 * NM-COW returns the hash table in slot 1 of VERSION's *NAMES* record. It copies that table first
 * when slot 0, the count that REFERENCED-OBJ-REF-COUNT reads, is above 1: the copy goes under
 * VERSION in a new record with count 1, the old record loses one count, and an NM-COW-UNDO closure
 * is logged before any of this. NM-CREATE-TABLE and NM-DROP-TABLE then write to the returned table
 * without touching other versions.
 */
package org.jallelix.lisp;

public final class names_tmp7NEC64S0_28 extends CompiledPrimitive {

    static final Symbol COPY_HASH_TABLE = Lisp.internInPackage("COPY-HASH-TABLE", "FCDB");

    static final Symbol GETHASH = Symbol.GETHASH;

    static final Symbol MAKE_REFERENCED_OBJ = Lisp.internInPackage("MAKE-REFERENCED-OBJ", "FCDB");

    static final Symbol NAMES = Lisp.internInPackage("*NAMES*", "FCDB");

    static final Symbol NM_COW_UNDO = Lisp.internInPackage("NM-COW-UNDO", "FCDB");

    static final Symbol OBJ_KEYWORD = Lisp.internKeyword("OBJ");

    static final Symbol PUTHASH = Symbol.PUTHASH;

    static final Symbol REF_COUNT_KEYWORD = Lisp.internKeyword("REF-COUNT");

    static final Symbol REFERENCED_OBJ = Lisp.internInPackage("REFERENCED-OBJ", "FCDB");

    static final Symbol REFERENCED_OBJ_REF_COUNT = Lisp.internInPackage("REFERENCED-OBJ-REF-COUNT", "FCDB");

    static final Symbol REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");

    static final LispInteger INT_ONE_CONST = Fixnum.constants[1];

    static final Symbol UNDO_LOG = Lisp.internInPackage("*UNDO-LOG*", "FCDB");

    @Override
    public final LispObject execute(LispObject v) {
        LispThread thread = LispThread.currentThread();
        LispObject record = thread.execute(GETHASH, v, NAMES.symbolValue(thread));
        thread._values = null;
        // VERSION must already have a record in *NAMES*, because GETHASH otherwise yields NIL,
        // which is not a REFERENCED-OBJ.
        thread.execute(REQUIRE_TYPE, record, REFERENCED_OBJ);
        // A shared table is copied before it is modified
        if (record.getSlotValue_0().isGreaterThan(1)) {
            Symbol undoLog = UNDO_LOG;
            // NM-COW-UNDO is called before PUTHASH so that it captures the old shared record and
            // not the copy.
            LispObject undo = thread.execute(NM_COW_UNDO, v);
            thread._values = null;
            thread.pushSpecial(undoLog, undo);
            LispObject names = NAMES.symbolValue(thread);
            thread.execute(REQUIRE_TYPE, record, REFERENCED_OBJ);
            LispObject copy = thread.execute(COPY_HASH_TABLE, record.getSlotValue_1());
            thread._values = null;
            thread.execute(PUTHASH, v, names,
                    thread.execute(MAKE_REFERENCED_OBJ, REF_COUNT_KEYWORD, INT_ONE_CONST, OBJ_KEYWORD, copy));
            thread.execute(REQUIRE_TYPE, record, REFERENCED_OBJ);
            // Example: a record with count 3 leaves this branch with count 2, while VERSION now
            // points to a copy with count 1.
            LispObject refCount = record.getSlotValue_0().subtract(1);
            thread.execute(REFERENCED_OBJ_REF_COUNT.getSymbolSetfFunctionOrDie(), refCount, record);
        }
        thread._values = null;
        // The record is looked up again because the branch may have replaced it; with a count of 1
        // the original table is returned without a copy.
        LispObject current = thread.execute(GETHASH, v, NAMES.symbolValue(thread));
        thread._values = null;
        thread.execute(REQUIRE_TYPE, current, REFERENCED_OBJ);
        return current.getSlotValue_1();
    }

    public names_tmp7NEC64S0_28() {
        super(Lisp.internInPackage("NM-COW", "FCDB"), Lisp.readObjectFromString("(VERSION)"));
    }
}
