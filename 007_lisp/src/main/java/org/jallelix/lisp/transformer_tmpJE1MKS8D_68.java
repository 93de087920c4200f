/*
 * Defines PARSER-MOVE, which builds one UPDATE form from a table, a catalogue, a where clause and
 * a single offshoot branch.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class transformer_tmpJE1MKS8D_68 extends CompiledPrimitive {
    static final Symbol BACKQ_LIST_STAR = internInPackage("BACKQ-LIST*", "SYSTEM"), // sys
    COW_PREDICATE = internInPackage("COW-PREDICATE", "FCDB"),
    RANGE_MIN = internInPackage("RANGE-MIN", "FCDB"),
    AND = Symbol.AND, EQUALS = Symbol.EQUALS,
    VERSION_ = internInPackage("VERSION_", "FCDB"),
    SET = Symbol.SET,
    UPDATE = internInPackage("UPDATE", "FCDB");

    public transformer_tmpJE1MKS8D_68() {
        super(internInPackage("PARSER-MOVE",
                "FCDB"), Lisp.readObjectFromString("(TAB CAT WHERE-CLAUSE OFFSHOOT-BRANCH)"));
    }

    @Override
    public final LispObject execute(LispObject TABLE,
            LispObject CAT, LispObject WHERE_CLAUSE, LispObject OFFSHOOT_BRANCH) {
        final LispThread thread = LispThread.currentThread();
        // BACKQ-LIST* makes the COW-PREDICATE result the tail, giving (UPDATE TABLE SET VERSION_
        // EQUALS min WHERE-CLAUSE AND . pred). For OFFSHOOT-BRANCH (r . rest), RANGE-MIN receives
        // r and COW-PREDICATE receives rest and CAT.
        LispObject[] args = new LispObject[] {
                UPDATE, TABLE, SET,
                VERSION_, EQUALS, thread.execute(RANGE_MIN,
                        OFFSHOOT_BRANCH.car()),
                        WHERE_CLAUSE, AND, thread.execute(COW_PREDICATE,
                                OFFSHOOT_BRANCH.cdr(), CAT)};
        thread.clearValues();
        return thread.execute(BACKQ_LIST_STAR, args);
    }
}
