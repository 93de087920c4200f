/*
 * BOOL-INT maps a generalized boolean to an integer: NIL gives 0, and every other object,
 * including 0 itself, gives 1. Both results are shared fixnum constants, so the method allocates
 * nothing.
 */
package org.jallelix.lisp;

public final class serialization_tmpR5PXBQ9V_16 extends CompiledPrimitive
{
    static final LispInteger ZERO;
    static final LispInteger ONE = Fixnum.constants[1];

    public serialization_tmpR5PXBQ9V_16() {
        super(Lisp.internInPackage("BOOL-INT", "FCDB"), Lisp.readObjectFromString("(BOOL)"));
    }

    @Override
    public final LispObject execute(final LispObject lispObject) {
        if (lispObject != Lisp.NIL) {
            return serialization_tmpR5PXBQ9V_16.ONE;
        }
        return serialization_tmpR5PXBQ9V_16.ZERO;
    }

    static {
        ZERO = Fixnum.constants[0];
    }
}
