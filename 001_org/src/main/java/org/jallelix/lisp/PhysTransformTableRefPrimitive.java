/*
 * Wraps a table reference as a two-element list: the subselect from PHYS-TRANSFORM-TABLE-REF0,
 * then the correlation.
 */
package org.jallelix.lisp;

// ### phys-transform-table-ref
// Primitive PHYS-TRANSFORM-TABLE-REF in package FCDB
public final class PhysTransformTableRefPrimitive extends CompiledPrimitive
{
    static final Symbol PHYS_TRANSFORM_TABLE_REF0;
    static final LispObject AS_LIST = Lisp.readObjectFromString("(AS)");

	static {
		PHYS_TRANSFORM_TABLE_REF0 = Lisp.internInPackage("PHYS-TRANSFORM-TABLE-REF0", "FCDB");
	}

    @Override
	public final LispObject execute(LispObject arg0, LispObject arg1) {

		LispThread thread = LispThread.currentThread();

        // Without a correlation name, retry with the table itself as the alias
        if (arg1.cdr() == Lisp.NIL) {
        	// A correlation of (X) becomes (X (AS) tab NIL). Its cdr is non-NIL, so the recursive
        	// call takes the other branch and recursion stops after one step.
        	return thread.execute(this, arg0, new Cons(arg1.car(), new Cons(AS_LIST, new Cons(arg0, new Cons(Lisp.NIL)))));
        }
        Cons cons = new Cons(thread.execute(PHYS_TRANSFORM_TABLE_REF0, arg0), new Cons(arg1));
        thread._values = null;
        return cons;
    }

    public PhysTransformTableRefPrimitive() {
        super(Lisp.internInPackage("PHYS-TRANSFORM-TABLE-REF", "FCDB"), Lisp.readObjectFromString("(TAB COR)"));
    }
}
