/*
 * Implements PHYS-UPDATE with the same delegation as PHYS-DELETE: the tree goes unchanged to
 * PHYS-INSERT, whose result is returned.
 */
package org.jallelix.lisp;

// ### phys-update
// Primitive PHYS-UPDATE in package FCDB
public final class PhysUpdatePrimitive extends CompiledPrimitive
{
    static final Symbol PHYS_INSERT = Lisp.internInPackage("PHYS-INSERT", "FCDB");

    @Override
	public final LispObject execute(LispObject arg0) {
				LispThread thread = LispThread.currentThread();
        return thread.execute(PHYS_INSERT, arg0);
    }

    public PhysUpdatePrimitive() {
        super(Lisp.internInPackage("PHYS-UPDATE", "FCDB"), Lisp.readObjectFromString("(TREE)"));
    }
}
