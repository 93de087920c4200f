/*
 * Calls BRANCH on V and VERSIONS and FLATTEN/NIL on VERSIONS, and passes both results to RUNS. It
 * returns what WHERE-RUNS makes of the RUNS result; nothing here reads *RANGE-THRESHOLD* directly.
 */
package org.jallelix.lisp;

// ARGS: (V VERSIONS)
public final class transforms_tmp1MMGY0Z2_88 extends CompiledPrimitive
{
    static final Symbol FLATTEN_NIL_SYMBOL;
    static final Symbol RUNS_SYMBOL;
    static final Symbol BRANCH_SYMBOL;
    static final Symbol WHERE_RUNS_SYMBOL;
    
    @Override
    public final LispObject execute(final LispObject arg1, final LispObject arg2) {
        final LispThread thread = LispThread.currentThread();
        final Symbol where_runs_symbol = WHERE_RUNS_SYMBOL;
        final Symbol runs_symbol = RUNS_SYMBOL;
        // BRANCH runs before FLATTEN/NIL, and both run before RUNS; their results become RUNS's
        // first and second arguments in that order.
        final LispObject branch = thread.execute(transforms_tmp1MMGY0Z2_88.BRANCH_SYMBOL, arg1, arg2);
        final LispObject runs = thread.execute(transforms_tmp1MMGY0Z2_88.FLATTEN_NIL_SYMBOL, arg2);
        // Each _values reset drops multiple values from the previous call, so only the final
        // WHERE-RUNS call decides what the caller sees.
        thread._values = null;
        final LispObject execute = thread.execute(runs_symbol, branch, runs);
        thread._values = null;
        return thread.execute(where_runs_symbol, execute);
    }
    
    static {
        WHERE_RUNS_SYMBOL = Lisp.internInPackage("WHERE-RUNS", "FCDB");
        RUNS_SYMBOL = Lisp.internInPackage("RUNS", "FCDB");
        BRANCH_SYMBOL = Lisp.internInPackage("BRANCH", "FCDB");
        FLATTEN_NIL_SYMBOL = Lisp.internInPackage("FLATTEN/NIL", "FCDB");
    }
    
    public transforms_tmp1MMGY0Z2_88() {
        super(Lisp.internInPackage("BRANCH-PREDICATE-OPT", "FCDB"), Lisp.readObjectFromString("(V VERSIONS)"));
    }
}
