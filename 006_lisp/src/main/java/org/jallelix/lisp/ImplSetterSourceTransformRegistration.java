/*
 * Registers ImplSetterTransform as the source transform for the setf name (SETF
 * %%%%.VECTOR-QUEUE.IMPL), and returns what SET-SOURCE-TRANSFORM returns.
 */
package org.jallelix.lisp;

public final class ImplSetterSourceTransformRegistration extends CompiledPrimitive {

    static final LispObject IMPL_SETTER_TRANSFORM = new ImplSetterTransform();

    static final Symbol SET_SOURCE_TRANSFORM_SYMBOL =
            Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    /**
     * The setf name is a list, so it is read from a string once, and the same list object is
     * passed on every call.
     */
    static final LispObject SETF_IMPL_NAME =
            Lisp.readObjectFromString("(SETF %%%%.VECTOR-QUEUE.IMPL)");

    public ImplSetterSourceTransformRegistration() {
        super(Lisp.NIL, Lisp.NIL);
    }

    @Override
    public final LispObject execute() {
        return LispThread.currentThread()
                .execute(SET_SOURCE_TRANSFORM_SYMBOL, SETF_IMPL_NAME, IMPL_SETTER_TRANSFORM);
    }
}
