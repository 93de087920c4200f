/*
 * Handles the tree it is given the same way as PHYS-INSERT and returns that result as it is. It
 * therefore gets the same fresh *TABLE-DEF* binding and the same table and column rules.
 */
package org.jallelix.lisp;

// ### phys-update
// (defun phys-update (tree)
//	  (phys-insert tree))
public final class PhysUpdate extends CompiledPrimitive {
    public PhysUpdate() {
        super(Lisp.internInPackage("PHYS-UPDATE", "FCDB"),
	      Lisp.readObjectFromString("(TREE)"));
    }
    final static Symbol PHYS_INSERT_SYMBOL =
      Lisp.internInPackage("PHYS-INSERT", "FCDB");

    @Override
    public final LispObject execute(LispObject arg0) {
	LispThread thread = LispThread.currentThread();
	return thread.execute(PHYS_INSERT_SYMBOL, arg0);
    }
}
