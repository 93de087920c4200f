/*
 * Checks CAT against the type CATALOGUE through SYSTEM::REQUIRE-TYPE, then calls BRANCH-PREDICATE
 * with V and the value in CAT's slot at index 1, and returns that result.
 */
package org.jallelix.lisp;

// ARGS: (V CAT)
public final class transforms_tmp1MMGY0Z2_90 extends CompiledPrimitive
{
    static final Symbol CATALOGUE_SYMBOL;
    static final Symbol REQUIRE_TYPE_SYMBOL;
    static final Symbol BRANCH_PREDICATE2_SYMBOL;
    
    @Override
    public final LispObject execute(final LispObject arg1, final LispObject arg2) {
        final LispThread thread = LispThread.currentThread();
        final Symbol branch_predicate2_symbol = BRANCH_PREDICATE2_SYMBOL;
        // The check runs first, so getSlotValue_1 is reached only after REQUIRE-TYPE has returned
        // for CAT. Its return value is not used.
        thread.execute(transforms_tmp1MMGY0Z2_90.REQUIRE_TYPE_SYMBOL, arg2, transforms_tmp1MMGY0Z2_90.CATALOGUE_SYMBOL);
        return thread.execute(branch_predicate2_symbol, arg1, arg2.getSlotValue_1());
    }
    
    static {
        BRANCH_PREDICATE2_SYMBOL = Lisp.internInPackage("BRANCH-PREDICATE", "FCDB");
        REQUIRE_TYPE_SYMBOL = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
        CATALOGUE_SYMBOL = Lisp.internInPackage("CATALOGUE", "FCDB");
    }
    
    public transforms_tmp1MMGY0Z2_90() {
        super(Lisp.internInPackage("BRANCH-PREDICATE2", "FCDB"), Lisp.readObjectFromString("(V CAT)"));
    }
}
