/*
 * Builds a descending list from m down to 0 through Java recursion, one frame per element. For m =
 * 2, the result is (2 1 0).
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class RecHelper extends CompiledPrimitive {

    @Override
	public LispObject execute(LispObject n) {
        // Below zero there is nothing left to count down to.
        if (n.minusp())
            return NIL;
        // Zero is the base case that ends the list, so 0 is always the last element for a
        // non-negative m.
        if (n.zerop())
            return new Cons(zero);
        
        return new Cons(n, execute(n.subtract(1)));
	}
    public RecHelper() {
		super(internInPackage("REC", "FCDB"), Lisp.readObjectFromString("(M)"));
	}
    private final static LispInteger zero = Fixnum.constants[0];
}
