/*
 * Defines V-DELETE, which returns a two-element list of forms for deleting rows from one version.
 * The first element is the COW copy form over every leaf version other than this one. The second
 * is (DELETE table (AND where b)), where b is the value of BRANCH-PREDICATE2 for version and cat.
 * LEAVES-BESIDES runs first and its list feeds COW; BRANCH-PREDICATE2 runs after COW, while the
 * DELETE form is being built.
 */
package org.jallelix.lisp;

public final class transforms_tmp1MMGY0Z2_110 extends CompiledPrimitive
{
    static final Symbol COW_SYMBOL = Lisp.internInPackage("COW", "FCDB");
    static final Symbol LEAVES_BESIDES_SYMBOL;
    static final Symbol DELETE_SYMBOL;
    static final Symbol AND_SYMBOL;
    static final Symbol BRANCH_PREDICATE2_SYMBOL;
    static {
        LEAVES_BESIDES_SYMBOL =
            Lisp.internInPackage("LEAVES-BESIDES", "FCDB");
        DELETE_SYMBOL = Symbol.DELETE;
        AND_SYMBOL = Symbol.AND;
        BRANCH_PREDICATE2_SYMBOL =
            Lisp.internInPackage("BRANCH-PREDICATE2", "FCDB");
    }

// ### v-delete cat version table where
    public final LispObject execute(final LispObject cat,
                                    final LispObject version,
                                    final LispObject table,
                                    final LispObject where) {
        final LispThread thread = LispThread.currentThread();
// #_cow cat table where (#_leavesBesides version cat)
        final Symbol COW_SYMBOL2 = COW_SYMBOL;
        final LispObject CAT = cat;
        final LispObject TABLE = table;
        final LispObject WHERE = where;
        final Symbol LEAVES_BESIDES_SYMBOL2 = LEAVES_BESIDES_SYMBOL;
        final LispObject VERSION2 = version;
        final LispObject CAT2 = cat;
        final LispObject leavesBesides =
            (thread.execute(
            LEAVES_BESIDES_SYMBOL2,
            VERSION2,
            CAT2));
        // Clears any extra values from LEAVES-BESIDES before the next call.
        thread._values = null;
        final LispObject leaves =
                leavesBesides;
        // If LEAVES-BESIDES gives NIL, COW still returns an INSERT form, with an empty (UNION).
        // Leaves (2 4) give (INSERT table cols (UNION r2 r4)).
        final LispObject result1 =
            thread.execute(COW_SYMBOL2,
            CAT,
            TABLE,
            WHERE,
            leaves);
// #_delete table (and where (#_branchPredicate2 version cat))
        final Symbol DELETE_SYMBOL2 = DELETE_SYMBOL;
        final LispObject TABLE2 = table;
        final Symbol AND_SYMBOL2 = AND_SYMBOL;
        final LispObject WHERE2 = where;
        final Symbol BRANCH_PREDICATE2_SYMBOL2 = BRANCH_PREDICATE2_SYMBOL;
        final LispObject VERSION3 = version;
        final LispObject CAT3 = cat;
        // The result is (insert-form (DELETE table (AND where b))); where is embedded as passed,
        // and b is the computed value, not a call form.
        final LispObject result =
                new Cons(result1,
                new Cons((new Cons(DELETE_SYMBOL2,
                new Cons(TABLE2,
                new Cons((new Cons(AND_SYMBOL2,
                new Cons(WHERE2,
                new Cons((thread.execute(
                BRANCH_PREDICATE2_SYMBOL2,
                VERSION3,
                CAT3))))))))))));
         thread._values = null;
         return result;
    }

    public transforms_tmp1MMGY0Z2_110() {
        super(Lisp.internInPackage("V-DELETE", "FCDB"),
              Lisp.readObjectFromString("(CAT VERSION TABLE WHERE)"));
    }
}
