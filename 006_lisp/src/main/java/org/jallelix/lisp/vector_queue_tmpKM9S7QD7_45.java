/*
 * Registers the one-argument transform class as the source transform for the notify-push accessor,
 * so calls to that accessor in source can be rewritten into a direct slot read. Returns the
 * registration call's result.
 */
package org.jallelix.lisp;

public final class vector_queue_tmpKM9S7QD7_45 extends CompiledPrimitive {
    static final Symbol NOTIFY_PUSH_SYMBOL = Lisp.internInPackage("%%%%.VECTOR-QUEUE.NOTIFY-PUSH", "LPARALLEL.VECTOR-QUEUE");
    static final LispObject NOTIFY_PUSH_TRANSFORM = new vector_queue_tmpKM9S7QD7_46();
    static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    @Override
    public final LispObject execute() {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, NOTIFY_PUSH_SYMBOL, NOTIFY_PUSH_TRANSFORM);
    }

    public vector_queue_tmpKM9S7QD7_45() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
