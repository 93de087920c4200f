/*
 * Calls BRANCH-PREDICATE-UNOPT with 3 and (1 2 3), hands its result and a literal OR form to IS,
 * and returns IS's result.
 */
package org.jallelix.lisp;

// ARGS: ()
public final class transforms_tmp1MMGY0Z2_84 extends CompiledPrimitive
{
    static final LispObject EXPECTED_OR;
    static final LispObject TREE_LIST;
    static final LispInteger THREE;
    static final Symbol BRANCH_PREDICATE_UNOPT_SYMBOL;
    static final Symbol IS_SYMBOL;
    
    @Override
    public final LispObject execute() {
        final LispThread thread = LispThread.currentThread();
        final Symbol is_symbol = IS_SYMBOL;
        final LispObject branch_predicate_unopt = thread.execute(BRANCH_PREDICATE_UNOPT_SYMBOL, transforms_tmp1MMGY0Z2_84.THREE, transforms_tmp1MMGY0Z2_84.TREE_LIST);
        final LispObject expected_or = transforms_tmp1MMGY0Z2_84.EXPECTED_OR;
        thread._values = null;
        return thread.execute(is_symbol, branch_predicate_unopt, expected_or);
    }
    
    static {
        IS_SYMBOL = Lisp.internInPackage("IS", "FCDB");
        BRANCH_PREDICATE_UNOPT_SYMBOL = Lisp.internInPackage("BRANCH-PREDICATE-UNOPT", "FCDB");
        THREE = Fixnum.constants[3];
        TREE_LIST = Lisp.readObjectFromString("(1 2 3)");
        // With the labels expanded, the expected form is (OR (= VERSION_ 1) (= VERSION_ 3)). The
        // builder in transforms_tmp1MMGY0Z2_85 makes one equality clause per version that BRANCH
        // yields, so this form matches only when BRANCH returns (1 3) for version 3 over (1 2 3).
        EXPECTED_OR = Lisp.readObjectFromString("(OR (#1== #2=VERSION_ 1) (#1#  #2#  3))");
    }
    
    public transforms_tmp1MMGY0Z2_84() {
        super(Lisp.internInPackage("BRANCH-PREDICATE-UNOPT-TEST", "FCDB"), Lisp.NIL);
    }
}
