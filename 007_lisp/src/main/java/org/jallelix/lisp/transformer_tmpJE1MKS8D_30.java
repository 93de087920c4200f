/*
 * Defines PARSER-COW-REAL with parameters TAB, CAT, WHERE-CLAUSE and OFFSHOOT-BRANCHES. It first
 * builds an INSERT INTO form listing TAB's columns plus VERSION_. It then creates one closure per
 * element of OFFSHOOT-BRANCHES from the transformer_tmpJE1MKS8D_31 template, calls it at once on
 * that element and collects the results in order. TAB, CAT, WHERE-CLAUSE and the INSERT form reach
 * the closures through a four-slot ClosureBinding array. An empty OFFSHOOT-BRANCHES returns NIL.
 */
package org.jallelix.lisp;

public final class transformer_tmpJE1MKS8D_30 extends CompiledPrimitive {
    static final Symbol BACKQ_LIST_STAR;
    static final Symbol INSERT;
    static final Symbol INTO;
    static final Symbol OPEN_PAREN;
    static final Symbol FIELDS_WITH;
    static final Symbol VERSION_;
    static final LispObject PAREN_TOKENS;
    static final LispObject CLOSURE_FACTORY;

    // ### parser-cow-real
    public transformer_tmpJE1MKS8D_30() {
	super(Lisp.internInPackage("PARSER-COW-REAL", "FCDB"),
		Lisp.readObjectFromString("(TAB CAT WHERE-CLAUSE OFFSHOOT-BRANCHES)"));
    }

    @Override
    public final LispObject execute(LispObject tab, LispObject cat, LispObject whereClause, LispObject offshootBranches) {
	// Needs a pointer to the current thread
	final LispThread thread = LispThread.currentThread();	
	// The slot order is 0 TAB, 1 CAT, 2 WHERE-CLAUSE, 3 the INSERT form. The closure body reads
	// them by these indexes.
	final ClosureBinding[] bindings = new ClosureBinding[4];
	    bindings[0] = new ClosureBinding(tab);
	    bindings[1] = new ClosureBinding(cat);
	    bindings[2] = new ClosureBinding(whereClause);
	    // Slot 3 starts empty and is replaced further down, before any closure is made.
	    bindings[3] = new ClosureBinding(null);
	final Symbol backQuotedExpr1 = BACKQ_LIST_STAR;
	final Symbol insert = INSERT;
	final Symbol into = INTO;
	final LispObject table = bindings[0].value;
	final Symbol openParen = OPEN_PAREN;
	final Symbol fieldsWith = FIELDS_WITH;
	final LispObject table1 = bindings[0].value;
	final LispObject cat1 = bindings[1].value;
	final Symbol version = VERSION_;
	final LispObject parenTokens = PAREN_TOKENS;
	LispObject target = thread.execute(fieldsWith, table1, version, cat1);
	thread._values = null;
	// BACKQ-LIST* uses its last argument as the tail. With a column list C the result is (INSERT
	// INTO tab |(| C |)|).
	target = thread.execute(backQuotedExpr1, insert, into, table, openParen, target, parenTokens);
	// The insert form is shared with the closures through slot 3
	bindings[3] = new ClosureBinding(target);
	final LispObject head = new Cons(Lisp.NIL);
	LispObject ret = head;
	for (LispObject branch = offshootBranches; 
		branch != Lisp.NIL; 
		branch = branch.cdr()) {
	    target = ((Cons) ret);
	    // Each closure gets its own copy of the bindings
	    final ClosureBinding[] bindingsCopy = new ClosureBinding[4];
	    // Only the array is copied. Every copy holds the same four ClosureBinding objects.
	    System.arraycopy(bindings, 0, bindingsCopy, 0, 4);
	    final LispObject branchCopy = 
	        Lisp.makeCompiledClosure((CompiledClosure) CLOSURE_FACTORY,
	        			 bindingsCopy);
	    // Each closure is invoked right away on one element, and its result becomes the next cell
	    // of the list.
	    LispObject ret_aux = new Cons(thread.execute(branchCopy, branch.car()));
	    thread._values = null;
	    target.setCdr(ret_aux);
	    ret = ret_aux;
	    if (Lisp.interrupted)
		Lisp.handleInterrupt();
	}
	
	thread._values = null;
	return head.cdr();
    }

    static {
	BACKQ_LIST_STAR = Lisp.internInPackage("BACKQ-LIST*", "SYSTEM");
	INSERT = Lisp.internInPackage("INSERT", "FCDB");
	INTO = Lisp.internInPackage("INTO", "FCDB");
	OPEN_PAREN = Lisp.internInPackage("(", "FCDB");
	FIELDS_WITH = Lisp.internInPackage("FIELDS-WITH", "FCDB");
	VERSION_ = Lisp.internInPackage("VERSION_", "FCDB");
	PAREN_TOKENS = Lisp.readObjectFromString("(|)|)");
        // This single instance is the template for every closure that makeCompiledClosure builds.
        final Closure closureFactory = new transformer_tmpJE1MKS8D_31();
        CLOSURE_FACTORY = closureFactory;
    }
}
