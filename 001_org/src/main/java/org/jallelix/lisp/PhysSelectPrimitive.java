/*
 * Rewrites a SELECT tree by having TRANSFORM-1 apply PHYS-TRANSFORM-TABLE-REF to the parts
 * matching (TABLE-REFERENCE 0), and returns the result as a one-element list.
 */
package org.jallelix.lisp;

// ### phys-select
// Primitive PHYS-SELECT in package FCDB
public final class PhysSelectPrimitive extends CompiledPrimitive {
    static final Symbol TRANSFORM_1 = Lisp.internInPackage("TRANSFORM-1", "FCDB");
    static final LispObject TABLE_REFERENCE_SPEC;
    static final Symbol PHYS_TRANSFORM_TABLE_REF;

	static {
		TABLE_REFERENCE_SPEC = Lisp.readObjectFromString("(TABLE-REFERENCE 0)");
		PHYS_TRANSFORM_TABLE_REF = Lisp.internInPackage("PHYS-TRANSFORM-TABLE-REF", "FCDB");
	}

    @Override
	public final LispObject execute(LispObject arg0) {

        LispThread thread = LispThread.currentThread();

        // The function is looked up on every call and fails if PHYS-TRANSFORM-TABLE-REF is
        // undefined. Clearing _values keeps extra values from the transform from reaching the
        // caller.
        Cons cons = new Cons(thread.execute(TRANSFORM_1, arg0, TABLE_REFERENCE_SPEC, PHYS_TRANSFORM_TABLE_REF.getSymbolFunctionOrDie()));
        thread._values = null;
        
        return cons;
    }

    public PhysSelectPrimitive() {
        super(Lisp.internInPackage("PHYS-SELECT", "FCDB"), Lisp.readObjectFromString("(TREE)"));
    }
}
