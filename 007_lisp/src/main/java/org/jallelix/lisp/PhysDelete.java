/*
 * Handles the tree it is given exactly as PHYS-INSERT does and returns that result unchanged. It
 * therefore shares the same table and column renaming and the same fresh *TABLE-DEF* binding.
 */
package org.jallelix.lisp;

// ### phys-delete
// (defun phys-delete (tree)
//	  (phys-insert tree))
public final class PhysDelete extends CompiledPrimitive {
    public PhysDelete() {
        super(Lisp.internInPackage("PHYS-DELETE", "FCDB"),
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
