/*
 * Registers ImplReaderTransform as the source transform of %%%%.VECTOR-QUEUE.IMPL by calling
 * SET-SOURCE-TRANSFORM, and returns that call's result.
 */
package org.jallelix.lisp;

public final class ImplReaderSourceTransformRegistration extends CompiledPrimitive {

    /**
     * A single transform instance is built when the class loads, and every execute call passes
     * that same object.
     */
    static final LispObject IMPL_READER_TRANSFORM = new ImplReaderTransform();

    static final Symbol IMPL_ACCESSOR_SYMBOL =
            Lisp.internInPackage("%%%%.VECTOR-QUEUE.IMPL", "LPARALLEL.VECTOR-QUEUE");

    static final Symbol SET_SOURCE_TRANSFORM_SYMBOL =
            Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    public ImplReaderSourceTransformRegistration() {
        super(Lisp.NIL, Lisp.NIL);
    }

    @Override
    public final LispObject execute() {
        return LispThread.currentThread()
                .execute(SET_SOURCE_TRANSFORM_SYMBOL,
                         IMPL_ACCESSOR_SYMBOL,
                         IMPL_READER_TRANSFORM);
    }


}
