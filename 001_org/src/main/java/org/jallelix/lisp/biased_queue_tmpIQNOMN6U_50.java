/*
 * Answers whether a biased queue is empty while holding its lock. Under ACQUIRE-LOCK it checks the
 * slot-0 list of the HIGH raw queue and, only if that is NIL, the one of the LOW raw queue. The
 * result is T only when both lists are NIL, and the lock is released on normal return and on any
 * throwable.
 */
package org.jallelix.lisp;

// ### LPARALLEL.BIASED-QUEUE::BIASED-QUEUE-EMPTY-P
// ## Return true if BIASED-QUEUE is empty, nil otherwise.
public final class biased_queue_tmpIQNOMN6U_50 extends CompiledPrimitive {
    @Override
    public final LispObject execute(LispObject arg) {
        final LispThread thread = LispThread.currentThread();
        LispObject _car;
        LispObject result;
        // A NIL from ACQUIRE-LOCK skips the test and returns NIL, the same answer as a non-empty
        // queue.
        result = ACQUIRE_LOCK.execute(LOCK.execute(arg), Lisp.T);
        thread._values = null;
        if (result != Lisp.NIL) {
            thread._values = null;
            SpecialBindingsMark mark = thread.markSpecialBindings();
            try {
                result = HIGH_ACCESSOR.execute(arg);
                REQUIRE_TYPE_OP.execute(result, RAW_QUEUE_TYPE);
                _car = result.getSlotValue_0();
                REQUIRE_TYPE_OP.execute(_car, LIST_TYPE);
                result = _car;
                // Turns the list into a boolean: a non-NIL high list such as (A) becomes NIL, and
                // the low queue is not consulted.
                result = result != Lisp.NIL ? Lisp.NIL : Lisp.T;
                if (result != Lisp.NIL) {
                    result = LOW_ACCESSOR.execute(arg);
                    REQUIRE_TYPE_OP.execute(result, RAW_QUEUE_TYPE);
                    _car = result.getSlotValue_0();
                    REQUIRE_TYPE_OP.execute(_car, LIST_TYPE);
                    result = _car;
                    // Here the high list was empty, so the answer rests on the low list: NIL gives
                    // T, (B) gives NIL.
                    result = result != Lisp.NIL ? Lisp.NIL : Lisp.T;
                } else
                    result = Lisp.NIL;
            }
            catch (Throwable t) {
                // Pending values are saved before the binding reset and the release, then
                // restored, so the rethrow leaves them as they were.
                LispObject[] _values = thread._values;
                thread.resetSpecialBindings(mark);
                RELEASE_LOCK.execute(LOCK.execute(arg));
                thread._values = _values;
                throw t;
            }
            RELEASE_LOCK.execute(LOCK.execute(arg));
            // Clearing _values after the release makes the boolean the sole return value.
            thread._values = null;
            return result;
        } else
            return Lisp.NIL;
    }

    // ### BIASED-QUEUE-EMPTY-P
    static final Symbol BIASED_QUEUE_EMPTY_P = Lisp.internInPackage("BIASED-QUEUE-EMPTY-P",
            "LPARALLEL.BIASED-QUEUE");

    // ### LPARALLEL.BIASED-QUEUE::HIGH
    static final Symbol HIGH_ACCESSOR = Lisp.internInPackage("HIGH",
            "LPARALLEL.BIASED-QUEUE");

    // ### LPARALLEL.BIASED-QUEUE::LOW
    static final Symbol LOW_ACCESSOR = Lisp.internInPackage("LOW", "LPARALLEL.BIASED-QUEUE");

    // ### ACQUIRE-LOCK
    static final Symbol ACQUIRE_LOCK = Lisp.internInPackage("ACQUIRE-LOCK", "BORDEAUX-THREADS");

    // ### LPARALLEL.BIASED-QUEUE::LOCK
    static final Symbol LOCK = Lisp.internInPackage("LOCK", "LPARALLEL.BIASED-QUEUE");

    // ### RELEASE-LOCK
    static final Symbol RELEASE_LOCK = Lisp.internInPackage("RELEASE-LOCK", "BORDEAUX-THREADS");

    // ### REQUIRE-TYPE
    static final Symbol REQUIRE_TYPE_OP = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");

    // ### LPARALLEL.RAW-QUEUE::RAW-QUEUE
    static final Symbol RAW_QUEUE_TYPE = Lisp.internInPackage("RAW-QUEUE", "LPARALLEL.RAW-QUEUE");

    // ### LIST
    static final Symbol LIST_TYPE = Symbol.LIST;

    // ### biased-queue-empty-p
    public biased_queue_tmpIQNOMN6U_50() {
        super(BIASED_QUEUE_EMPTY_P, Lisp.readObjectFromString("(QUEUE)"));
    }
}
