/*
 * Adapts the table-name rule of PHYS-INSERT to PHYS-TABLE. It returns that list of the physical
 * name and leaves the definition in *TABLE-DEF* for the column rule.
 */
package org.jallelix.lisp;

// ### phys-insert0
// (defun phys-insert0 (qualified-name)
//	  (phys-table qualified-name))
public final class PhysInsert0 extends CompiledPrimitive {
    public PhysInsert0() {
        super(Lisp.internInPackage("PHYS-INSERT0", "FCDB"),
	      Lisp.readObjectFromString("(QUALIFIED-NAME)"));
    }
    final static Symbol PHYS_TABLE_SYMBOL = Lisp.internInPackage("PHYS-TABLE", "FCDB");

    @Override
    public final LispObject execute(LispObject arg0) {
	LispThread thread = LispThread.currentThread();
	return thread.execute(PHYS_TABLE_SYMBOL, arg0);
    }
}
