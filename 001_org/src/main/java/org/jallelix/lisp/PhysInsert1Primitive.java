/*
 * Maps an identifier to its physical column through PHYSICAL-COL, using the definition currently
 * held in *TABLE-DEF*.
 */
package org.jallelix.lisp;

// ### phys-insert1
// Primitive PHYS-INSERT1 in package FCDB
public final class PhysInsert1Primitive extends CompiledPrimitive
{
    static final Symbol PHYSICAL_COL = Lisp.internInPackage("PHYSICAL-COL", "FCDB");
    static final Symbol TABLE_DEF_VAR;

	static {
		TABLE_DEF_VAR = Lisp.internInPackage("*TABLE-DEF*", "FCDB");
	}

    @Override
	public final LispObject execute(LispObject arg0) {
				LispThread thread = LispThread.currentThread();
        // The result depends on call order: a table definition must already be stored in
        // *TABLE-DEF*, for example by PHYS-TABLE.
        return thread.execute(PHYSICAL_COL, TABLE_DEF_VAR.symbolValue(thread), arg0);
    }

    public PhysInsert1Primitive() {
        super(Lisp.internInPackage("PHYS-INSERT1", "FCDB"), Lisp.readObjectFromString("(IDENTIFIER)"));
    }
}
