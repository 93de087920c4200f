/*
 * Defines BRANCH-SELECT with parameters NAME, VERSION and VERSIONS. It returns a fresh list
 * (SELECT * FROM name WHERE p), where p is the result of BRANCH-PREDICATE on VERSION and VERSIONS.
 * NAME is placed into the form as is. VIEW and BRANCH-SELECT-TEST build on this form.
 */
package org.jallelix.lisp;

public final class transformer_tmpJE1MKS8D_25 extends CompiledPrimitive {
    static final Symbol BACKQ_LIST;
    static final Symbol SELECT;
    static final Symbol STAR = Symbol.STAR;
    static final Symbol FROM;
    static final Symbol WHERE;
    static final Symbol BRANCH_PREDICATE;
    
    // ### branch-select
    public transformer_tmpJE1MKS8D_25() {
	super(Lisp.internInPackage("BRANCH-SELECT", "FCDB"),
		Lisp.readObjectFromString("(NAME VERSION VERSIONS)"));
    }

    @Override
    public final LispObject execute(LispObject name, 
	    			    LispObject version, 
	    			    LispObject versions) {
	// Needs a pointer to the current thread
	LispThread thread = LispThread.currentThread();
        final Symbol backQuotedExpr = BACKQ_LIST;
	final Symbol select = SELECT;
	final Symbol star = STAR;
	final Symbol from = FROM;
	final Symbol predicate = BRANCH_PREDICATE;
	// (branch-predicate version versions)
	final LispObject ensureList = thread.execute(predicate, version, versions);
	thread._values = null;
	final Symbol where = WHERE;
	// The predicate result is inserted as the sixth element, not spliced into the list.
	return thread.execute(backQuotedExpr, select, star, from, name, where, ensureList);
    }

    static {
	BACKQ_LIST = Lisp.internInPackage("BACKQ-LIST", "SYSTEM");
	SELECT = Lisp.internInPackage("SELECT", "FCDB");
	FROM = Lisp.internInPackage("FROM", "FCDB");
	WHERE = Lisp.internInPackage("WHERE", "FCDB");
	BRANCH_PREDICATE = Lisp.internInPackage("BRANCH-PREDICATE", "FCDB");
    }
}
