/*
 * Registers vector_queue_tmpKM9S7QD7_15 as the source transform for %%%%.RAW-QUEUE.COUNT through
 * SYSTEM SET-SOURCE-TRANSFORM, and returns that call's result.
 */
package org.jallelix.lisp;

public final class vector_queue_tmpKM9S7QD7_14 extends CompiledPrimitive
{
    static final Symbol RAW_QUEUE_COUNT_NAME;
    static final LispObject COUNT_READER_FUNCTION;
    static final Symbol SET_SOURCE_TRANSFORM_SYMBOL;
    
    @Override
    public final LispObject execute() {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM_SYMBOL, RAW_QUEUE_COUNT_NAME, COUNT_READER_FUNCTION);
    }
    
    public vector_queue_tmpKM9S7QD7_14() {
        super(Lisp.NIL, Lisp.NIL);
    }
    
    static {
        RAW_QUEUE_COUNT_NAME = Lisp.internInPackage("%%%%.RAW-QUEUE.COUNT", "LPARALLEL.VECTOR-QUEUE");
        // Created once at class initialization, so every execute registers this same expander
        // instance.
        COUNT_READER_FUNCTION = new vector_queue_tmpKM9S7QD7_15();
        SET_SOURCE_TRANSFORM_SYMBOL = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    }
}
