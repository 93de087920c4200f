/*
 * Looks up the definition of a logical table by calling NM-LOOKUP with the current dynamic value
 * of *PHYS-VER* and the table.
 */
package org.jallelix.lisp;

// ### in-memory-physical-def
// Primitive IN-MEMORY-PHYSICAL-DEF in package FCDB
public final class InMemoryPhysicalDefPrimitive extends CompiledPrimitive
{
    static final Symbol NM_LOOKUP = Lisp.internInPackage("NM-LOOKUP", "FCDB");
    static final Symbol PHYS_VER;

	static {
		PHYS_VER = Lisp.internInPackage("*PHYS-VER*", "FCDB");
	}

    @Override
	public final LispObject execute(LispObject arg0) {
		LispThread thread = LispThread.currentThread();
        // The version is read at call time, so under PHYS-TRANSFORM it is the version bound there.
        return thread.execute(NM_LOOKUP, PHYS_VER.symbolValue(thread), arg0);
    }

    public InMemoryPhysicalDefPrimitive() {
        super(Lisp.internInPackage("IN-MEMORY-PHYSICAL-DEF", "FCDB"), Lisp.readObjectFromString("(LOGICAL-TABLE)"));
    }
}
