/*
 * Implements PHYS-INSERT0 by delegating the qualified name to PHYS-TABLE, which also stores the
 * table definition in *TABLE-DEF*.
 */
package org.jallelix.lisp;

// ### phys-insert0
// Primitive PHYS-INSERT0 in package FCDB
public final class PhysInsert0Primitive extends CompiledPrimitive
{
    static final Symbol PHYS_TABLE = Lisp.internInPackage("PHYS-TABLE", "FCDB");

    @Override
	public final LispObject execute(LispObject arg0) {
				LispThread thread = LispThread.currentThread();
        return thread.execute(PHYS_TABLE, arg0);
    }

    public PhysInsert0Primitive() {
        super(Lisp.internInPackage("PHYS-INSERT0", "FCDB"), Lisp.readObjectFromString("(QUALIFIED-NAME)"));
    }
}
