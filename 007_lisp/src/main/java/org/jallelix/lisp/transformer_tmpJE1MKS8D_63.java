/*
 * Defines TRANSFORM-DELETE. It reads the current *P-VER* and *P-CAT*, splits the catalogue's first
 * slot with TREE-PARTS into offshoot branches and a twig, and normalizes the where clause derived
 * from TREE. The three GENERATE-DELETE-* functions then produce thunk lists in COW, MOVE, DELETE
 * order, each thunk is run through EVAL-THUNKS, and the results are returned as a list in that
 * same order.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class transformer_tmpJE1MKS8D_63 extends CompiledPrimitive {
    static final Symbol ARG_COUNT_ERROR = internInPackage("ARG-COUNT-ERROR", "SYSTEM"),
    DESTRUCTURING_BIND = Symbol.DESTRUCTURING_BIND;

    public transformer_tmpJE1MKS8D_63() {
        super(internInPackage("TRANSFORM-DELETE", "FCDB"),
                Lisp.readObjectFromString("(TREE)"));
    }

    static final LispInteger THREE = Fixnum.constants[3];
    static final LispObject OFFSHOOT_BRANCHES_LAMBDA_LIST = Lisp
    .readObjectFromString("(OFFSHOOT-BRANCHES TWIG BRANCH-TO-TWIG)");
    static final Symbol LENGTH = Symbol.LENGTH,
    TREE_PARTS = internInPackage("TREE-PARTS", "FCDB"),
    CATALOGUE = internInPackage("CATALOGUE", "FCDB"),
    REQUIRE_TYPE = internInPackage("REQUIRE-TYPE", "SYSTEM"),
    P_CAT = internInPackage("*P-CAT*", "FCDB"),
    P_VER = internInPackage("*P-VER*", "FCDB"),
    NORMALIZE_WHERE_CLAUSE = internInPackage("NORMALIZE-WHERE-CLAUSE", "FCDB"),
    TRANSFORM_TABLE_REF_DELAYED = internInPackage("TRANSFORM-TABLE-REF-DELAYED", "FCDB"),
    BACKQ_APPEND = internInPackage("BACKQ-APPEND", "SYSTEM"),
    GENERATE_DELETE_COW = internInPackage("GENERATE-DELETE-COW", "FCDB"),
    GENERATE_DELETE_MOVE = internInPackage("GENERATE-DELETE-MOVE", "FCDB"),
    GENERATE_DELETE_DELETE = internInPackage("GENERATE-DELETE-DELETE", "FCDB"),
    EVAL_THUNKS = internInPackage("EVAL-THUNKS", "FCDB");
    @Override
    public final LispObject execute(LispObject TREE) {
        final LispThread thread = LispThread.currentThread();
        LispObject p_ver = P_VER.symbolValue(thread),
        p_cat = P_CAT.symbolValue(thread);
        // The type check comes before the slot read so getSlotValue_1 is only reached on a
        // CATALOGUE.
        thread.execute(REQUIRE_TYPE, p_cat, CATALOGUE);
        LispObject tree_catalogue = p_cat.getSlotValue_1();
        LispObject TREE_PARTS_1 = thread.execute(TREE_PARTS, p_ver, tree_catalogue);
        thread.clearValues();
        // Destructuring check for the (OFFSHOOT-BRANCHES TWIG BRANCH-TO-TWIG) pattern: any length
        // other than three is reported as an argument count error, with THREE as both bounds.
        if (((Fixnum)thread.execute(LENGTH, TREE_PARTS_1)).value != 3)
            thread.execute(ARG_COUNT_ERROR,
                    DESTRUCTURING_BIND, Lisp.NIL,
                    TREE_PARTS_1,
                    OFFSHOOT_BRANCHES_LAMBDA_LIST,
                    THREE,
                    THREE);
        LispObject OFFSHOOT_BRANCHES = TREE_PARTS_1.car(),
                TWIG = TREE_PARTS_1.cadr(),
                BRANCH_TO_TWIG = TREE_PARTS_1.cdr().cdr(),
                table_ref = thread.execute(TRANSFORM_TABLE_REF_DELAYED, TREE);
        thread.clearValues();
        LispObject normalized_where_clause = thread.execute(NORMALIZE_WHERE_CLAUSE, table_ref);
        thread.clearValues();
        // The normalized where clause is passed as each generator's TREE argument. COW needs at
        // least two offshoot branches and receives all but the first, while MOVE receives only the
        // first: for (b1 b2 b3) COW gets (b2 b3) and MOVE gets b1, and for (b1) only MOVE runs. A
        // NIL TWIG skips DELETE, and a skipped step contributes NIL.
        LispObject cowThunks = (OFFSHOOT_BRANCHES.cdr() != Lisp.NIL) ?
                        thread.execute(GENERATE_DELETE_COW,
                                normalized_where_clause,
                                OFFSHOOT_BRANCHES.cdr()) : Lisp.NIL,
                moveThunks = OFFSHOOT_BRANCHES != Lisp.NIL ?
                        thread.execute(GENERATE_DELETE_MOVE,
                                normalized_where_clause,
                                OFFSHOOT_BRANCHES.car()) : Lisp.NIL,
                deleteThunks = TWIG != Lisp.NIL ?
                        thread.execute(GENERATE_DELETE_DELETE,
                                normalized_where_clause,
                                TWIG) : Lisp.NIL;
        thread.clearValues();
        // BACKQ-APPEND concatenates the three lists, fixing the evaluation order COW, MOVE,
        // DELETE.
        LispObject THUNKS = thread.execute(BACKQ_APPEND, cowThunks, moveThunks, deleteThunks);
        // result is a dummy head cons and OUT its tail pointer, so each result is added at the
        // end; returning result.cdr() drops the head, and no thunks gives NIL.
        LispObject result       = new Cons(Lisp.NIL),
        OUT            = result;
        while (THUNKS != Lisp.NIL) {
            Cons resOut = (Cons)OUT;
            resOut.setCdr(new Cons(thread.execute(EVAL_THUNKS,
                    THUNKS.car())));
            thread.clearValues();
            OUT = resOut.cdr();
            THUNKS = THUNKS.cdr();
            // Checked once per thunk, so a long list can be interrupted between evaluations.
            if (Lisp.interrupted)
                Lisp.handleInterrupt();
        }
        thread.clearValues();
        return result.cdr();
    }
}
