/*
 * Defines BRANCH-PREDICATE-OPT with parameters V and VERSIONS. It calls BRANCH on both arguments
 * and FLATTEN/NIL on VERSIONS, in that order. RUNS then combines the two results, and WHERE-RUNS
 * of that value is returned. Unlike the test and BRANCH-PREDICATE2, it binds no special variables,
 * so the caller's *RANGE-THRESHOLD* stays in effect.
 */
package org.jallelix.lisp;

public final class transformer_tmpJE1MKS8D_21 extends CompiledPrimitive {
    static final Symbol WHERE_RUNS;
    static final Symbol BRANCH;
    static final Symbol RUNS;
    static final Symbol FLATTEN_NIL;

    // ### branch-predicate-opt
    public transformer_tmpJE1MKS8D_21() {
	super(Lisp.internInPackage("BRANCH-PREDICATE-OPT", "FCDB"),
		Lisp.readObjectFromString("(V VERSIONS)"));
    }

    @Override
    public final LispObject execute(LispObject v, LispObject versions) {
	// Needs a pointer to the current thread
	final LispThread thread = LispThread.currentThread();
	final Symbol function = WHERE_RUNS;
	final Symbol target = RUNS;
	final LispObject branches = thread.execute(BRANCH, v, versions);
	final LispObject flattenNil = thread.execute(FLATTEN_NIL, 
		versions);
	// Multiple values are cleared before RUNS and again before WHERE-RUNS, so each call starts
	// with no stale values.
	thread._values = null;
	final LispObject runs = thread.execute(target, 
		branches, 
		flattenNil);
	thread._values = null;
	return thread.execute(function, runs);
    }

    static {
	WHERE_RUNS = Lisp.internInPackage("WHERE-RUNS", "FCDB");
	BRANCH = Lisp.internInPackage("BRANCH", "FCDB");
	RUNS = Lisp.internInPackage("RUNS", "FCDB");
	FLATTEN_NIL = Lisp.internInPackage("FLATTEN/NIL", "FCDB");
    }
}
