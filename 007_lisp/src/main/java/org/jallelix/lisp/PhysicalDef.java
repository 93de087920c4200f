/*
 * Calls whatever function *PHYSICAL-DEF-FN* currently holds, so each PHYS-TRANSFORM call chooses
 * how a logical table becomes its definition. Outside PHYS-TRANSFORM, the global value of the
 * variable is used.
 */
package org.jallelix.lisp;

// ### physical-def
// (defun physical-def (logical-table)
//	  (funcall *physical-def-fn* logical-table))
public final class PhysicalDef extends CompiledPrimitive {
    public PhysicalDef() {
        super(Lisp.internInPackage("PHYSICAL-DEF", "FCDB"),
	      Lisp.readObjectFromString("(LOGICAL-TABLE)"));
    }
    final static Symbol PHYSICAL_DEF_FN_SYMBOL =
      Lisp.internInPackage("*PHYSICAL-DEF-FN*", "FCDB");

    @Override
    public final LispObject execute(LispObject arg0) {
	LispThread thread = LispThread.currentThread();
	return thread.execute(PHYSICAL_DEF_FN_SYMBOL.symbolValue(thread), arg0);
    }
}
