/*
 * Primitive with an empty lambda list that always returns the cached fixnum 0.
 */
package org.jallelix.lisp;

public final class ZeroConstant extends CompiledPrimitive {
    static final LispInteger ZERO = Fixnum.constants[0];

    @Override
    public final LispObject execute() {
        return ZERO;
    }
    
    public ZeroConstant() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
