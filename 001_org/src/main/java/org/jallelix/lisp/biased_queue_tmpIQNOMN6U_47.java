/*
 * Removes an element from a biased queue without taking its lock, blocking until one is there. It
 * loops on the no-lock try-pop, and while that reports nothing present it calls CONDITION-WAIT and
 * tries again. pop-biased-queue runs it with the lock held.
 */
package org.jallelix.lisp;

// ### pop-biased-queue/no-lock queue => object
public final class biased_queue_tmpIQNOMN6U_47 extends CompiledPrimitive {
    @Override
    public final LispObject execute(LispObject arg)
    {
        final LispThread thread = LispThread.currentThread();
        LispObject result;
        LispObject object;
        LispObject present_p;
        // The loop exits only on a present element or a throw, so a queue that stays empty keeps
        // the caller waiting.
        for (;;) {
            thread._values = null;
            result = TRY_POP_BIASED_QUEUE_NO_LOCK.execute(arg);
            LispObject[] _values = thread._values;
            if (_values == null || _values.length < 2)
                _values = thread.getValues(result, 2);
            object = _values[0];
            present_p = _values[1];
            // Only the object is returned; clearing _values drops the present flag from the
            // result.
            thread._values = null;
            if (present_p != Lisp.NIL) {
                thread._values = null;
                return object;
            } else {
                // Wait on the queue's condition variable until something is pushed
                result = CONDITION_WAIT_OP;
                REQUIRE_TYPE_OP.execute(arg, BIASED_QUEUE_TYPE);
                // Slot 1 is passed as the first CONDITION-WAIT argument and slot 0 as the second,
                // and each slot is read only after the type check on the queue.
                final LispObject _value1 = arg.getSlotValue_1();
                REQUIRE_TYPE_OP.execute(arg, BIASED_QUEUE_TYPE);
                result.execute(_value1, arg.getSlotValue_0());
            }
        }
    }

    // ### POP-BIASED-QUEUE/NO-LOCK
    static final Symbol POP_BIASED_QUEUE_NO_LOCK = Lisp.internInPackage("POP-BIASED-QUEUE/NO-LOCK",
            "LPARALLEL.BIASED-QUEUE");

    // ### TRY-POP-BIASED-QUEUE/NO-LOCK
    static final Symbol TRY_POP_BIASED_QUEUE_NO_LOCK = Lisp.internInPackage("TRY-POP-BIASED-QUEUE/NO-LOCK",
            "LPARALLEL.BIASED-QUEUE");

    // ### CONDITION-WAIT
    static final Symbol CONDITION_WAIT_OP = Lisp.internInPackage("CONDITION-WAIT",
            "LPARALLEL.THREAD-UTIL");

    // ### REQUIRE-TYPE
    static final Symbol REQUIRE_TYPE_OP = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");

    // ### LPARALLEL.BIASED-QUEUE::BIASED-QUEUE
    static final Symbol BIASED_QUEUE_TYPE = Lisp.internInPackage("BIASED-QUEUE",
            "LPARALLEL.BIASED-QUEUE");

    // ### pop-biased-queue/no-lock
    public biased_queue_tmpIQNOMN6U_47() {
        super(POP_BIASED_QUEUE_NO_LOCK, Lisp.readObjectFromString("(QUEUE)"));
    }
}
