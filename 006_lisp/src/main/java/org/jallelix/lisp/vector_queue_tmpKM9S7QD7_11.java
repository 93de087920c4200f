/*
 * Registers vector_queue_tmpKM9S7QD7_12 as the source transform for (SETF %%%%.RAW-QUEUE.START)
 * through SYSTEM SET-SOURCE-TRANSFORM, and returns that call's result.
 */
package org.jallelix.lisp;

public final class vector_queue_tmpKM9S7QD7_11 extends CompiledPrimitive
{
    static final LispObject SETF_START_LIST;
    static final Symbol SET_SOURCE_TRANSFORM_SYMBOL;
    static final LispObject START_WRITER_FUNCTION;
    
    @Override
    public final LispObject execute() {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM_SYMBOL, SETF_START_LIST, START_WRITER_FUNCTION);
    }
    
    public vector_queue_tmpKM9S7QD7_11() {
        super(Lisp.NIL, Lisp.NIL);
    }
    
    static {
        SETF_START_LIST = Lisp.readObjectFromString("(SETF %%%%.RAW-QUEUE.START)");
        SET_SOURCE_TRANSFORM_SYMBOL = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
        // A single expander instance is created when the class initializes, and it is the object
        // handed over on every call of execute.
        START_WRITER_FUNCTION = new vector_queue_tmpKM9S7QD7_12();
    }
}
