/*
 * Defines BRANCH-PREDICATE2 with parameters V and VERSIONS. It binds *RANGE-THRESHOLD* to 1,
 * computes BRANCH of both arguments and maps ENSURE-LIST over each element of that list into a
 * fresh list. It returns WHERE-RUNS of the mapped list. The binding is undone before the result is
 * returned on a normal exit.
 */
package org.jallelix.lisp;

public final class transformer_tmpJE1MKS8D_22 extends CompiledPrimitive {
    static final LispInteger THRESHOLD_VALUE = Fixnum.constants[1];
    static final Symbol RANGE_THRESHOLD;
    static final Symbol ENSURE_LIST;
    static final Symbol WHERE_RUNS;
    static final Symbol BRANCH;
    
    // ### branch-predicate2
    public transformer_tmpJE1MKS8D_22() {
	super(Lisp.internInPackage("BRANCH-PREDICATE2", "FCDB"),
		Lisp.readObjectFromString("(V VERSIONS)"));
    }

    @Override
    public final LispObject execute(LispObject v, LispObject versions) {
	// Needs a pointer to the current thread
	LispThread thread = LispThread.currentThread();
	// Needs a pointer to the current special-bindings register
	SpecialBindingsMark bindings = thread.markSpecialBindings();
	// Bind *RANGE-THRESHOLD* to 1 for the duration of the call
	thread.bindSpecial(RANGE_THRESHOLD, THRESHOLD_VALUE);
	LispObject target = WHERE_RUNS;
	LispObject expr = thread.execute(BRANCH, v, versions);
	// (mapcar #'ENSURE-LIST branches)
	final LispObject head = new Cons(Lisp.NIL);
	LispObject ret = head;
	thread._values = null;
	for (LispObject branch = expr;
		branch != Lisp.NIL; 
		branch = branch.cdr()) {
	    // expr is reused as the tail cursor. ret always holds a Cons, either the head or the last
	    // appended cell, so the cast holds.
	    expr = ((Cons) ret);
	    final LispObject ensureList = thread.execute(ENSURE_LIST, branch.car());
	    thread._values = null;
	    LispObject ret_aux = new Cons(ensureList);
	    expr.setCdr(ret_aux);
	    ret = ret_aux;
	    // Checked once per element, so mapping a long list can still be interrupted.
	    if (Lisp.interrupted)
		Lisp.handleInterrupt();
	}

	LispObject ret_aux = head.cdr();        
	// (where-runs (mapcar #'ensure-list branches))
	thread._values = null;
	expr = thread.execute(target, ret_aux);
	// Restore the special bindings
	thread.resetSpecialBindings(bindings);
	return expr;
    }

    static {
	RANGE_THRESHOLD = Lisp.internInPackage("*RANGE-THRESHOLD*", "FCDB");
	ENSURE_LIST = Lisp.internInPackage("ENSURE-LIST", "FCDB");
	WHERE_RUNS = Lisp.internInPackage("WHERE-RUNS", "FCDB");
	BRANCH = Lisp.internInPackage("BRANCH", "FCDB");
    }
}
