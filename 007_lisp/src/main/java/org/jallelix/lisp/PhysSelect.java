/*
 * Rewrites each (TABLE-REFERENCE 0) node of the tree through PHYS-TRANSFORM-TABLE-REF using
 * TRANSFORM-1, and returns the outcome in a one-element list.
 */
package org.jallelix.lisp;

// ### phys-select
// (defun phys-select (tree)
//	  (list (transform-1 tree '(table-reference 0) #'phys-transform-table-ref)))
public final class PhysSelect extends CompiledPrimitive {
    public PhysSelect() {
        super(Lisp.internInPackage("PHYS-SELECT", "FCDB"),
	      Lisp.readObjectFromString("(TREE)"));
    }
    final static Symbol PHYS_TRANSFORM_TABLE_REF_SYMBOL =
      Lisp.internInPackage("PHYS-TRANSFORM-TABLE-REF", "FCDB");
    final static Symbol TRANSFORM_1_SYMBOL =
      Lisp.internInPackage("TRANSFORM-1", "FCDB");    
    final static LispObject TABLE_REFERENCE_OBJ =
      Lisp.readObjectFromString("(TABLE-REFERENCE 0)");
   
    @Override
    public final LispObject execute(LispObject arg0) {
	LispThread thread = LispThread.currentThread();
	// The function is fetched from its symbol on every call, so a redefinition takes effect, and
	// an undefined function signals an error here.
	Cons r =
	    new Cons(thread.execute(TRANSFORM_1_SYMBOL,
				    arg0,
				    TABLE_REFERENCE_OBJ,
				    PHYS_TRANSFORM_TABLE_REF_SYMBOL
				    .getSymbolFunctionOrDie()));
	thread._values = null;
	return r;
    }
}
