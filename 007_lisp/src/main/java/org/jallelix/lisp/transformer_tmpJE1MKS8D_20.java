/*
 * Defines the zero-argument function BRANCH-PREDICATE-OPT-TEST. It dynamically binds
 * *RANGE-THRESHOLD* to 1. With that binding in place, it calls BRANCH-PREDICATE-OPT with 3 and the
 * list (1 2 3), then hands the result and a fixed expected form to IS. The static initializer
 * interns every symbol and reads both list constants before any call. The binding is reset only on
 * a normal return.
 */
package org.jallelix.lisp;

public final class transformer_tmpJE1MKS8D_20 extends CompiledPrimitive {
    static final Symbol RANGE_THRESHOLD;
    static final LispObject VERSIONS_EXPR;
    static final LispInteger THRESHOLD_VALUE = Fixnum.constants[1];
    static final Symbol IS;
    static final Symbol BRANCH_PREDICATE_OPT;
    static final LispInteger THREE = Fixnum.constants[3];
    static final LispObject ONE_TWO_THREE;
    
    // ### branch-predicate-opt-test
    public transformer_tmpJE1MKS8D_20() {
	super(Lisp.internInPackage("BRANCH-PREDICATE-OPT-TEST", "FCDB"),
		Lisp.NIL);
    }

    @Override
    public final LispObject execute() {
	// Needs a pointer to the current thread
	LispThread thread = LispThread.currentThread();
	// Needs a pointer to the current special-bindings register
	SpecialBindingsMark bindings = thread.markSpecialBindings();
	// Bind *RANGE-THRESHOLD* to 1 for the duration of the call
	thread.bindSpecial(RANGE_THRESHOLD, THRESHOLD_VALUE);
	final Symbol function = IS;
	final LispObject target = thread.execute(BRANCH_PREDICATE_OPT,
		THREE,
		ONE_TWO_THREE);
	final LispObject versions = VERSIONS_EXPR;
	// Clears any leftover multiple values before the final call, so IS sees only its own results.
	thread._values = null;
	final LispObject ret = thread.execute(function, target, versions);
	// Restore the special bindings
	thread.resetSpecialBindings(bindings);
	return ret;
    }
    
    static {
	RANGE_THRESHOLD = Lisp.internInPackage("*RANGE-THRESHOLD*", "FCDB");
	// The #1=/#1# reader labels make both clauses share the same VERSION_, BETWEEN and AND symbol
	// objects. The form reads as (OR (VERSION_ BETWEEN -2147483648 AND 1) (VERSION_ BETWEEN 3 AND
	// 2147483647)).
	VERSIONS_EXPR = Lisp.readObjectFromString("(OR (#1=VERSION_ " + 
		"#2=BETWEEN -2147483648 #3=AND 1) " +
		"(#1#  #2#  3 #3#  2147483647))");
	IS = Lisp.internInPackage("IS", "FCDB");
	BRANCH_PREDICATE_OPT = Lisp.internInPackage("BRANCH-PREDICATE-OPT", 
		"FCDB");
	ONE_TWO_THREE = Lisp.readObjectFromString("(1 2 3)");
    }
}
