/*
 * Looks a logical table up with NM-LOOKUP in the version held by *PHYS-VER*, which PHYS-TRANSFORM
 * binds for one rewrite. Called outside that, it uses the global value of *PHYS-VER*.
 */
package org.jallelix.lisp;

// ### in-memory-physical-def
// (defun in-memory-physical-def (logical-table)
//	  (nm-lookup *phys-ver* logical-table))
public final class PhysInMemoryPhysicalDef extends CompiledPrimitive {
    public PhysInMemoryPhysicalDef() {
        super(Lisp.internInPackage("IN-MEMORY-PHYSICAL-DEF", "FCDB"),
	      Lisp.readObjectFromString("(LOGICAL-TABLE)"));
    }
    final static Symbol NM_LOOKUP_SYMBOL =
      Lisp.internInPackage("NM-LOOKUP", "FCDB");
    final static Symbol PHYS_VER_SYMBOL =
      Lisp.internInPackage("*PHYS-VER*", "FCDB");

    @Override
    public final LispObject execute(LispObject arg0) {
	LispThread thread = LispThread.currentThread();
	return thread.execute(NM_LOOKUP_SYMBOL, PHYS_VER_SYMBOL.symbolValue(thread), arg0);
    }
}
