/*
 * Registers the two-argument transform class as the source transform for the (SETF notify-pop)
 * function name, so setf calls on that accessor can be rewritten into a direct store into slot 3.
 */
package org.jallelix.lisp;

public final class vector_queue_tmpKM9S7QD7_52 extends CompiledPrimitive {
    static final LispObject SETF_NOTIFY_POP = Lisp.readObjectFromString("(SETF %%%%.VECTOR-QUEUE.NOTIFY-POP)");
    static final LispObject NOTIFY_POP_SETF_TRANSFORM = new vector_queue_tmpKM9S7QD7_53();
    static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    @Override
    public final LispObject execute() {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, SETF_NOTIFY_POP, NOTIFY_POP_SETF_TRANSFORM);
    }

    public vector_queue_tmpKM9S7QD7_52() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
