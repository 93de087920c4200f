/*
 * Maps one column identifier through PHYSICAL-COL using the current *TABLE-DEF*, as last set by
 * PHYS-TABLE. While *TABLE-DEF* is still NIL, the search list is empty and the result is NIL.
 */
package org.jallelix.lisp;

// ### phys-insert1
// (defun phys-insert1 (identifier)
//	  (physical-col *table-def* identifier))
public final class PhysInsert1 extends CompiledPrimitive {
    public PhysInsert1() {
        super(Lisp.internInPackage("PHYS-INSERT1", "FCDB"),
	      Lisp.readObjectFromString("(IDENTIFIER)"));
    }
    final static Symbol PHYSICAL_COL_SYMBOL = Lisp.internInPackage("PHYSICAL-COL", "FCDB");
    final static Symbol TABLE_DEF_SYMBOL =
      Lisp.internInPackage("*TABLE-DEF*", "FCDB");
    
    @Override
    public final LispObject execute(LispObject arg0) {
	LispThread thread = LispThread.currentThread();
	return thread.execute(PHYSICAL_COL_SYMBOL, TABLE_DEF_SYMBOL.symbolValue(thread), arg0);
    }
}
