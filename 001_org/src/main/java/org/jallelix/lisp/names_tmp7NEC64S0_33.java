/*
 * NM-LOOKUP reads the entry stored for LOGICAL-TABLE-NAME in VERSION's table without copying or
 * logging anything. When there is no entry it falls back to NM-NULL-LOOKUP.
 */
package org.jallelix.lisp;

public final class names_tmp7NEC64S0_33 extends CompiledPrimitive {
    static final Symbol EMPTY_REF = Lisp.internInPackage("*EMPTY-REF*", "FCDB");

    static final Symbol GETHASH = Symbol.GETHASH;

    static final Symbol NAMES = Lisp.internInPackage("*NAMES*", "FCDB");

    static final Symbol NM_NULL_LOOKUP = Lisp.internInPackage("NM-NULL-LOOKUP", "FCDB");

    static final Symbol REFERENCED_OBJ = Lisp.internInPackage("REFERENCED-OBJ", "FCDB");

    static final Symbol REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");

    @Override
    public final LispObject execute(LispObject v, LispObject tableName) {
        LispThread thread = LispThread.currentThread();
        // An unknown version falls back to the value of *EMPTY-REF*, which must itself be a
        // REFERENCED-OBJ to pass the type check.
        LispObject versionRec = thread.execute(GETHASH, v, NAMES.symbolValue(thread), EMPTY_REF.symbolValue(thread));
        thread._values = null;
        thread.execute(REQUIRE_TYPE, versionRec, REFERENCED_OBJ);
        LispObject entry = thread.execute(GETHASH, tableName, versionRec.getSlotValue_1());
        // A stored NIL value and a missing name both take this branch, because GETHASH's primary
        // value cannot tell them apart.
        if (entry == Lisp.NIL) {
            thread._values = null;
            return thread.execute(NM_NULL_LOOKUP, tableName);
        } else {
            thread._values = null;
            return entry;
        }
    }

    public names_tmp7NEC64S0_33() {
        super(Lisp.internInPackage("NM-LOOKUP", "FCDB"), Lisp.readObjectFromString("(VERSION LOGICAL-TABLE-NAME)"));
    }
}
