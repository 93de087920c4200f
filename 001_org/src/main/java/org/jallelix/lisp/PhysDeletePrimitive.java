/*
 * Implements PHYS-DELETE by passing its tree straight to PHYS-INSERT and returning that call's
 * result unchanged.
 */
package org.jallelix.lisp;

// ### phys-delete
// Primitive PHYS-DELETE in package FCDB
public final class PhysDeletePrimitive extends CompiledPrimitive
{
    /**
     * Called through the symbol, so whatever function PHYS-INSERT names at call time runs.
     */
    static final Symbol PHYS_INSERT = Lisp.internInPackage("PHYS-INSERT", "FCDB");

    @Override
	public final LispObject execute(LispObject arg0) {
				LispThread thread = LispThread.currentThread();
        return thread.execute(PHYS_INSERT, arg0);
    }

    public PhysDeletePrimitive() {
        super(Lisp.internInPackage("PHYS-DELETE", "FCDB"), Lisp.readObjectFromString("(TREE)"));
    }
}
