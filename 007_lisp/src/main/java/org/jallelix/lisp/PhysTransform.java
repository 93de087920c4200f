/*
 * Binds *PHYS-VER* and *PHYSICAL-DEF-FN* for the call and parses the SQL text with PARSE-SQL.
 * TRANSFORM-ALT then applies the rule for the matching (TOP n) alternative, which picks one of the
 * six PHYS- rewriters. The first element of the rewrite is dropped, and PR-STRIPPED is applied to
 * each remaining element, giving a list of outputs in the same order.
 */
package org.jallelix.lisp;

// ### phys-transform
// (defun phys-transform (sql version physical-def-fn)
//  (let ((*phys-ver* version)
//	   (*physical-def-fn* physical-def-fn))
//	  (mapcar #'pr-stripped
//		  (cdr (transform-alt (parse-sql sql)
//				      '(((top 0) phys-select) ((top 1) phys-insert)
//					((top 4) phys-create-table) ((top 3) phys-delete)
//					((top 2) phys-update) ((top 5) phys-drop-table)))))))
public final class PhysTransform extends CompiledPrimitive {
    public PhysTransform() {
        super(Lisp.internInPackage("PHYS-TRANSFORM", "FCDB"),
	      Lisp.readObjectFromString("(SQL VERSION PHYSICAL-DEF-FN)"));
    }
    final static Symbol PHYS_VER_SYMBOL =
      Lisp.internInPackage("*PHYS-VER*", "FCDB");
    final static Symbol PHYSICAL_DEF_FN_SYMBOL =
      Lisp.internInPackage("*PHYSICAL-DEF-FN*", "FCDB");
    final static Symbol TRANSFORM_ALT_SYMBOL =
      Lisp.internInPackage("TRANSFORM-ALT", "FCDB");
    final static Symbol PARSE_SQL_SYMBOL =
      Lisp.internInPackage("PARSE-SQL", "FCDB");
    /**
     * The line break before 3 is just whitespace to the reader, and #1= lets every rule share one
     * TOP symbol.
     */
    final static LispObject TRANSFORM_RULES_OBJ = 
      Lisp.readObjectFromString("(((#1=TOP 0) PHYS-SELECT) ((#1#  1) PHYS-INSERT) ((#1#  4) PHYS-CREATE-TABLE) ((#1#  \n3) PHYS-DELETE) ((#1#  2) PHYS-UPDATE) ((#1#  5) PHYS-DROP-TABLE))");
    final static Symbol PR_STRIPPED_SYMBOL =
      Lisp.internInPackage("PR-STRIPPED", "FCDB");

    @Override
    public final LispObject execute(LispObject arg0, LispObject arg1, LispObject arg2) {
	LispThread thread = LispThread.currentThread();
	SpecialBindingsMark mark = thread.markSpecialBindings();
	LispObject physical_def_fnOBJ = arg2;
	thread.bindSpecial(PHYS_VER_SYMBOL, arg1);
	thread.bindSpecial(PHYSICAL_DEF_FN_SYMBOL, physical_def_fnOBJ);
	LispObject qwe = thread.execute(PARSE_SQL_SYMBOL, arg0);
	thread._values = null;
	LispObject rewriteOBJ =
	    thread.execute(TRANSFORM_ALT_SYMBOL, qwe, TRANSFORM_RULES_OBJ);
	thread._values = null;
	LispObject r = rewriteOBJ.cdr();
	// A dummy head cons lets each new cell be linked onto the tail with no special first case.
	// When the rewrite has nothing after its first element, head.cdr() stays NIL.
	LispObject head = new Cons(Lisp.NIL);
	LispObject current = head;
	while (r != Lisp.NIL) {
	  LispObject tmp = (Cons) current;
	  LispObject newElement = new Cons(thread.execute(PR_STRIPPED_SYMBOL,
						  r.car()));
	  thread._values = null;
	  current = newElement;
	  tmp.setCdr(current);
	  r = r.cdr();
	  // Gives a pending interrupt a chance to be handled between elements of a long list.
	  if (Lisp.interrupted)
	    Lisp.handleInterrupt();
	}
	thread._values = null;
	LispObject result = head.cdr();
	// Both bindings are undone here, so *PHYS-VER* and *PHYSICAL-DEF-FN* return to their previous
	// values.
	thread.resetSpecialBindings(mark);
	return result;
    }
}
