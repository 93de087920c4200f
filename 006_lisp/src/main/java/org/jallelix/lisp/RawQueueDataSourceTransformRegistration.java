/*
 * Each execute call passes the accessor symbol %%%%.RAW-QUEUE.DATA and a transform object built
 * when the class loads to SET-SOURCE-TRANSFORM, returning whatever that call returns.
 */
package org.jallelix.lisp;

/**
 * Attaches vector_queue_tmpKM9S7QD7_5 to %%%%.RAW-QUEUE.DATA through SET-SOURCE-TRANSFORM, in the same
 * way the IMPL and LOCK accessors are registered.
 */
public final class RawQueueDataSourceTransformRegistration extends CompiledPrimitive {

    static final Symbol SET_SOURCE_TRANSFORM_SYMBOL =
            Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    static final Symbol RAW_QUEUE_DATA_ACCESSOR_SYMBOL =
            Lisp.internInPackage("%%%%.RAW-QUEUE.DATA", "LPARALLEL.VECTOR-QUEUE");

    /**
     * One instance is shared by every execute call, so registering twice passes the same object.
     */
    static final LispObject RAW_QUEUE_DATA_TRANSFORM = new vector_queue_tmpKM9S7QD7_5();

    public RawQueueDataSourceTransformRegistration() {
        super(Lisp.NIL, Lisp.NIL);
    }

    @Override
    public final LispObject execute() {
        return LispThread.currentThread()
                .execute(SET_SOURCE_TRANSFORM_SYMBOL,
                         RAW_QUEUE_DATA_ACCESSOR_SYMBOL,
                         RAW_QUEUE_DATA_TRANSFORM);
    }
}
