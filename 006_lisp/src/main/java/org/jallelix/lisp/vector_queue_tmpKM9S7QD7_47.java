/*
 * Registers the two-argument transform class as the source transform for the (SETF notify-push)
 * function name, so setf calls on that accessor can be rewritten into a direct slot store. Returns
 * the registration call's result.
 */
package org.jallelix.lisp;

public final class vector_queue_tmpKM9S7QD7_47 extends CompiledPrimitive {
    static final LispObject SETF_NOTIFY_PUSH = Lisp.readObjectFromString("(SETF %%%%.VECTOR-QUEUE.NOTIFY-PUSH)");
    static final LispObject NOTIFY_PUSH_SETF_TRANSFORM = new vector_queue_tmpKM9S7QD7_48();
    static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    @Override
    public final LispObject execute() {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, SETF_NOTIFY_PUSH, NOTIFY_PUSH_SETF_TRANSFORM);
    }

    public vector_queue_tmpKM9S7QD7_47() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
