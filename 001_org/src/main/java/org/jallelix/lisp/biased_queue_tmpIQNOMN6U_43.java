/*
 * Pops one element from a biased queue without locking, preferring the raw queue in slot 2 and
 * falling back to the one in slot 3 only when slot 2 gives nothing. Both raw queues are popped
 * through POP-RAW-QUEUE, and the result is two values: the object and a present flag. It takes no
 * lock itself; try-pop-biased-queue wraps it in the queue lock.
 */
package org.jallelix.lisp;

// ### try-pop-biased-queue/no-lock
// queue => object, present-p
public final class biased_queue_tmpIQNOMN6U_43 extends CompiledPrimitive {
    @Override
    public final LispObject execute(LispObject arg)
    {
        final LispThread thread = LispThread.currentThread();
        LispObject result;
        thread._values = null;
        result = POP_RAW_QUEUE;
        REQUIRE_TYPE_OP.execute(arg, BIASED_QUEUE_TYPE);
        final LispObject _value1 = arg.getSlotValue_2();
        REQUIRE_TYPE_OP.execute(_value1, RAW_QUEUE_TYPE);
        result = result.execute(_value1);
        LispObject[] _values = thread._values;
        // The pop may leave fewer than two values on the thread, so getValues rebuilds two from
        // result before the present flag is read.
        if (_values == null || _values.length < 2)
            _values = thread.getValues(result, 2);
        final LispObject object = _values[0];
        final LispObject present_p = _values[1];
        thread._values = null;
        // A non-NIL flag returns the object with T at once and leaves slot 3 untouched.
        if (present_p != Lisp.NIL)
            return thread.setValues(object, Lisp.T);
        else {
            result = POP_RAW_QUEUE;
            REQUIRE_TYPE_OP.execute(arg, BIASED_QUEUE_TYPE);
            final LispObject _value2 = arg.getSlotValue_3();
            REQUIRE_TYPE_OP.execute(_value2, RAW_QUEUE_TYPE);
            // The fallback hands back both values of the second pop unchanged, so an empty queue
            // returns whatever that pop reports for absence.
            return result.execute(_value2);
        }
    }

    // ### TRY-POP-BIASED-QUEUE/NO-LOCK
    static final Symbol TRY_POP_BIASED_QUEUE_NO_LOCK = Lisp.internInPackage("TRY-POP-BIASED-QUEUE/NO-LOCK",
            "LPARALLEL.BIASED-QUEUE");

    // ### LPARALLEL.RAW-QUEUE::POP-RAW-QUEUE
    static final Symbol POP_RAW_QUEUE = Lisp.internInPackage("POP-RAW-QUEUE",
            "LPARALLEL.RAW-QUEUE");

    // ### REQUIRE-TYPE
    static final Symbol REQUIRE_TYPE_OP = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");

    // ### LPARALLEL.BIASED-QUEUE::BIASED-QUEUE
    static final Symbol BIASED_QUEUE_TYPE = Lisp.internInPackage("BIASED-QUEUE",
            "LPARALLEL.BIASED-QUEUE");

    // ### LPARALLEL.RAW-QUEUE::RAW-QUEUE
    static final Symbol RAW_QUEUE_TYPE = Lisp.internInPackage("RAW-QUEUE", "LPARALLEL.RAW-QUEUE");

    // ### try-pop-biased-queue/no-lock
    public biased_queue_tmpIQNOMN6U_43() {
        super(TRY_POP_BIASED_QUEUE_NO_LOCK, Lisp.readObjectFromString("(QUEUE)"));
    }
}
