/*
 * Registers the LockReaderTransform built at class load as the source transform of
 * %%%%.VECTOR-QUEUE.LOCK through SET-SOURCE-TRANSFORM, and returns that call's result.
 */
package org.jallelix.lisp;

public final class LockReaderSourceTransformRegistration extends CompiledPrimitive {

    static final Symbol LOCK_ACCESSOR_SYMBOL =
            Lisp.internInPackage("%%%%.VECTOR-QUEUE.LOCK", "LPARALLEL.VECTOR-QUEUE");

    static final Symbol SET_SOURCE_TRANSFORM_SYMBOL =
            Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    static final LispObject LOCK_READER_TRANSFORM = new LockReaderTransform();

    public LockReaderSourceTransformRegistration() {
        super(Lisp.NIL, Lisp.NIL);
    }

    @Override
    public final LispObject execute() {
        return LispThread.currentThread()
                .execute(SET_SOURCE_TRANSFORM_SYMBOL, LOCK_ACCESSOR_SYMBOL, LOCK_READER_TRANSFORM);
    }

}
