/*
 * Sets *TABLE-DEF* to what PHYSICAL-DEF returns for the logical name found at cadadr of the
 * qualified name. It returns a list of the cadar of that definition. For a definition ((L P) ((C1
 * Q1))), caar is L, which PhysDropTable uses, and cadar is P, which is returned here. The cadr,
 * ((C1 Q1)), is the list PHYSICAL-COL searches.
 */
package org.jallelix.lisp;

// ### phys-table
// (defun phys-table (qualified-name)
//	  (list (cadar (setq *table-def* (physical-def (cadadr qualified-name))))))
public final class PhysTable extends CompiledPrimitive {
    public PhysTable() {
        super(Lisp.internInPackage("PHYS-TABLE", "FCDB"),
	      Lisp.readObjectFromString("(QUALIFIED-NAME)"));
    }
    final static Symbol CADAR_SYMBOL = Symbol.CADAR;
    final static Symbol TABLE_DEF_SYMBOL =
      Lisp.internInPackage("*TABLE-DEF*", "FCDB");
    final static Symbol CADADR_SYMBOL = Symbol.CADADR;
    final static Symbol PHYSICAL_DEF_SYMBOL =
      Lisp.internInPackage("PHYSICAL-DEF", "FCDB");

    @Override
    public final LispObject execute(LispObject arg0) {
	LispThread thread = LispThread.currentThread();
	LispObject nameOBJ = thread.execute(CADADR_SYMBOL, arg0);
	thread._values = null;
	LispObject table_defOBJ = thread.execute(PHYSICAL_DEF_SYMBOL, nameOBJ);
	thread._values = null;
	// The assignment goes to the innermost binding of *TABLE-DEF*, so the caller that bound it to
	// NIL sees the definition afterwards.
	Cons r = new Cons(thread.execute(CADAR_SYMBOL,
					 thread.setSpecialVariable(TABLE_DEF_SYMBOL,
								   table_defOBJ)));
	return r;
    }
}
