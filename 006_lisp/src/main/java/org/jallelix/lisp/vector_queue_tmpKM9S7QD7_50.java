/*
 * Registers the one-argument transform class as the source transform for the notify-pop accessor,
 * so calls to that accessor in source can be rewritten into a direct read of slot 3. Returns the
 * registration call's result.
 */
package org.jallelix.lisp;

public final class vector_queue_tmpKM9S7QD7_50 extends CompiledPrimitive {
    static final Symbol NOTIFY_POP_SYMBOL = Lisp.internInPackage("%%%%.VECTOR-QUEUE.NOTIFY-POP", "LPARALLEL.VECTOR-QUEUE");
    static final LispObject NOTIFY_POP_TRANSFORM = new vector_queue_tmpKM9S7QD7_51();
    static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    @Override
    public final LispObject execute() {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, NOTIFY_POP_SYMBOL, NOTIFY_POP_TRANSFORM);
    }

    public vector_queue_tmpKM9S7QD7_50() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
