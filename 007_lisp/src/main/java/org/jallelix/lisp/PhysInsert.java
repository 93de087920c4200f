/*
 * Rewrites a statement tree with TRANSFORM-N under two rules. Table names go to PHYS-INSERT0,
 * which stores the definition in *TABLE-DEF*. Column names go to PHYS-INSERT1, which maps them
 * through that definition. The result is wrapped in a one-element list.
 */
package org.jallelix.lisp;

// ### phys-insert
// (defun phys-insert (tree)
//	  (let  ((*table-def* nil))
//	    (list (transform-n tree
//			       '(((column-name 0) phys-insert1) ((table-name 0) phys-insert0))))))
public final class PhysInsert extends CompiledPrimitive {
    public PhysInsert() {
        super(Lisp.internInPackage("PHYS-INSERT", "FCDB"),
	      Lisp.readObjectFromString("(TREE)"));
    }
    final static Symbol TABLE_DEF_SYMBOL =
      Lisp.internInPackage("*TABLE-DEF*", "FCDB");
    final static Symbol TRANSFORM_N_SYMBOL =
      Lisp.internInPackage("TRANSFORM-N", "FCDB");    
    static final LispObject INSERT_RULES_OBJ =
      Lisp.readObjectFromString("(((COLUMN-NAME #1=0) PHYS-INSERT1) ((TABLE-NAME #1# ) PHYS-INSERT0))");

    @Override
    public final LispObject execute(LispObject arg0) {
	LispThread thread = LispThread.currentThread();
	SpecialBindingsMark mark = thread.markSpecialBindings();
	// A fresh NIL binding on each call keeps one statement's table definition out of the next.
	// resetSpecialBindings removes it before returning.
	thread.bindSpecial(TABLE_DEF_SYMBOL, Lisp.NIL);
	Cons r = new Cons(thread.execute(TRANSFORM_N_SYMBOL, arg0, INSERT_RULES_OBJ));
	thread._values = null;
	thread.resetSpecialBindings(mark);
	return r;
    }
}
