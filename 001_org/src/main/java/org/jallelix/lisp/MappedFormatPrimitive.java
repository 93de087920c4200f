/*
 * Formats one column entry to a string by passing its two parameters to FORMAT NIL, with
 * FORMAT_LAMBDA as the control.
 */
package org.jallelix.lisp;

// Anonymous function of (L P), applied by MAPPLY in PHYS-TRANSFORM-TABLE-REF0
public final class MappedFormatPrimitive extends CompiledPrimitive {
	static final Symbol FORMAT = Symbol.FORMAT;
	static final LispObject FORMAT_LAMBDA;

	static {
		FORMAT_LAMBDA = new rename_tmpDKV60IC8_9();
	}

    @Override
	public final LispObject execute(LispObject arg0, LispObject arg1) {
		LispThread thread = LispThread.currentThread();
        // P is passed to the control before L, the reverse of the parameter order.
        return thread.execute(FORMAT, Lisp.NIL, FORMAT_LAMBDA, arg1, arg0);
    }

    public MappedFormatPrimitive() {
        super(Lisp.NIL, Lisp.readObjectFromString("(L P)"));
    }
}
