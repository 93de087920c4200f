/*
 * Registers vector_queue_tmpKM9S7QD7_17 as the source transform for (SETF %%%%.RAW-QUEUE.COUNT)
 * through SYSTEM SET-SOURCE-TRANSFORM, and returns that call's result.
 */
package org.jallelix.lisp;

public final class vector_queue_tmpKM9S7QD7_16 extends CompiledPrimitive
{
    static final LispObject SETF_COUNT_LIST;
    static final LispObject COUNT_WRITER_FUNCTION;
    static final Symbol SET_SOURCE_TRANSFORM_SYMBOL;
    
    @Override
    public final LispObject execute() {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM_SYMBOL, SETF_COUNT_LIST, COUNT_WRITER_FUNCTION);
    }
    
    public vector_queue_tmpKM9S7QD7_16() {
        super(Lisp.NIL, Lisp.NIL);
    }
    
    static {
        SETF_COUNT_LIST = Lisp.readObjectFromString("(SETF %%%%.RAW-QUEUE.COUNT)");
        SET_SOURCE_TRANSFORM_SYMBOL = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
        // Created once at class initialization, so every call of execute registers this same
        // instance.
        COUNT_WRITER_FUNCTION = new vector_queue_tmpKM9S7QD7_17();
    }
}
