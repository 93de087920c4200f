/*
 * Defines the zero-argument test BRANCH-SELECT-TEST. It calls BRANCH-SELECT with TABLE1, 3 and (1
 * 2 3). It then builds the expected form (SELECT * FROM TABLE1 WHERE p), where p comes from
 * BRANCH-PREDICATE on 3 and (1 2 3), and passes the actual and expected values to IS. Since p is
 * computed at call time rather than fixed, the test checks how BRANCH-SELECT assembles the form,
 * not the predicate itself. No special variable is bound here.
 */
package org.jallelix.lisp;

public final class transformer_tmpJE1MKS8D_24 extends CompiledPrimitive {
    static final Symbol IS;
    static final Symbol BRANCH_SELECT;
    static final Symbol TABLE1;
    static final LispInteger THREE = Fixnum.constants[3];
    static final LispObject ONE_TWO_THREE;
    static final Symbol BACKQ_LIST;
    static final Symbol SELECT;
    static final Symbol STAR;
    static final Symbol FROM;
    static final Symbol WHERE;
    static final Symbol BRANCH_PREDICATE;
    static final LispObject SECOND_LIST;
    
    // ### branch-select-test
    public transformer_tmpJE1MKS8D_24() {
	super(Lisp.internInPackage("BRANCH-SELECT-TEST", "FCDB"),
		Lisp.NIL);
    }

    @Override
    public final LispObject execute() {
	// Needs a pointer to the current thread
	LispThread thread = LispThread.currentThread();
	final Symbol function = IS;
	final LispObject target = thread.execute(BRANCH_SELECT, TABLE1, THREE, ONE_TWO_THREE);
	final Symbol backQuotedExpr = BACKQ_LIST;
	final Symbol select = SELECT;
	final Symbol star = STAR;
	final Symbol from = FROM;
	final Symbol table1 = TABLE1;
	final Symbol where = WHERE;
	final Symbol predicate = BRANCH_PREDICATE;
	// (branch-predicate 3 '(1 2 3))
	final LispObject ensureList = thread.execute(predicate, THREE, SECOND_LIST);
	thread._values = null;
	// BACKQ-LIST builds a fresh six-element list. For example, with p equal to (X) the result is
	// (SELECT * FROM TABLE1 WHERE (X)).
	final LispObject form = thread.execute(backQuotedExpr,
		select, 
		star, 
		from, 
		table1, 
		where, 
		ensureList);
	thread._values = null;
	return thread.execute(function, target, form);
    }

    static {
	BRANCH_SELECT = Lisp.internInPackage("BRANCH-SELECT", "FCDB");
	TABLE1 = Lisp.internInPackage("TABLE1", "FCDB");
	ONE_TWO_THREE = Lisp.readObjectFromString("(1 2 3)");
	BACKQ_LIST = Lisp.internInPackage("BACKQ-LIST", "SYSTEM");
	SELECT = Lisp.internInPackage("SELECT", "FCDB");
	// Symbol.STAR is the standard * symbol, not one interned in FCDB, so the expected form must
	// use this same object to match.
	STAR = Symbol.STAR;
	FROM = Lisp.internInPackage("FROM", "FCDB");
	WHERE = Lisp.internInPackage("WHERE", "FCDB");
	BRANCH_PREDICATE = Lisp.internInPackage("BRANCH-PREDICATE", "FCDB");
	// Read separately from ONE_TWO_THREE, so BRANCH-SELECT and BRANCH-PREDICATE each get a
	// distinct list object.
	SECOND_LIST = Lisp.readObjectFromString("(1 2 3)");
        IS = Lisp.internInPackage("IS", "FCDB");        
    }
}
