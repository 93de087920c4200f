/*
 * Dynamically binds *RANGE-THRESHOLD* to 1 and calls BRANCH-PREDICATE-OPT with 3 and (1 2 3). It
 * gives that result and a literal expected form to IS, undoes the binding, and returns IS's
 * result.
 */
package org.jallelix.lisp;

// ARGS: ()
public final class transforms_tmp1MMGY0Z2_87 extends CompiledPrimitive
{
    static final Symbol RANGE_THRESHOLD_SYMBOL;
    static final LispInteger RANGE_THRESHOLD_VALUE;
    static final LispObject EXPECTED_OR;
    static final LispObject TREE_LIST;
    static final LispInteger THREE;
    static final Symbol BRANCH_PREDICATE_OPT_SYMBOL;
    static final Symbol IS_SYMBOL;
    
    @Override
    public final LispObject execute() {
        final LispThread thread = LispThread.currentThread();
        // The mark records the special-binding stack, so resetSpecialBindings pops exactly the
        // binding made here. The reset comes after IS returns, so both BRANCH-PREDICATE-OPT and IS
        // see *RANGE-THRESHOLD* as 1.
        final SpecialBindingsMark markSpecialBindings = thread.markSpecialBindings();
        thread.bindSpecial(transforms_tmp1MMGY0Z2_87.RANGE_THRESHOLD_SYMBOL, transforms_tmp1MMGY0Z2_87.RANGE_THRESHOLD_VALUE);
        final Symbol is_symbol = IS_SYMBOL;
        final LispObject branch_predicate_opt = thread.execute(BRANCH_PREDICATE_OPT_SYMBOL, transforms_tmp1MMGY0Z2_87.THREE, transforms_tmp1MMGY0Z2_87.TREE_LIST);
        final LispObject expected_or = transforms_tmp1MMGY0Z2_87.EXPECTED_OR;
        thread._values = null;
        final LispObject execute = thread.execute(is_symbol, branch_predicate_opt, expected_or);
        thread.resetSpecialBindings(markSpecialBindings);
        return execute;
    }
    
    static {
        IS_SYMBOL = Lisp.internInPackage("IS", "FCDB");
        BRANCH_PREDICATE_OPT_SYMBOL = Lisp.internInPackage("BRANCH-PREDICATE-OPT", "FCDB");
        THREE = Fixnum.constants[3];
        TREE_LIST = Lisp.readObjectFromString("(1 2 3)");
        // Expanded, this is (OR (VERSION_ BETWEEN -2147483648 AND 1) (VERSION_ BETWEEN 3 AND
        // 2147483647)). It holds two range clauses where the unoptimised test in
        // transforms_tmp1MMGY0Z2_84 expects per-version equalities for the same inputs.
        EXPECTED_OR = Lisp.readObjectFromString("(OR (#1=VERSION_ #2=BETWEEN -2147483648 #3=AND 1) (#1#  #2#  3 #3#  2147483647))");
        RANGE_THRESHOLD_SYMBOL = Lisp.internInPackage("*RANGE-THRESHOLD*", "FCDB");
        RANGE_THRESHOLD_VALUE = Fixnum.constants[1];
    }
    
    public transforms_tmp1MMGY0Z2_87() {
        super(Lisp.internInPackage("BRANCH-PREDICATE-OPT-TEST", "FCDB"), Lisp.NIL);
    }
}
