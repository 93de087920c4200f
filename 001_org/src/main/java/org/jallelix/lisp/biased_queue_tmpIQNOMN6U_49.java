/*
 * Tests a biased queue for emptiness without locking. It checks the slot-0 list of its HIGH raw
 * queue and then that of its LOW raw queue, and returns T only when both lists are NIL.
 */
package org.jallelix.lisp;

// ### LPARALLEL.BIASED-QUEUE::BIASED-QUEUE-EMPTY-P/NO-LOCK
// ## Return true if BIASED-QUEUE is empty, nil otherwise.
public final class biased_queue_tmpIQNOMN6U_49 extends CompiledPrimitive {
    @Override
    public final LispObject execute(LispObject arg) {
        LispObject result;
        LispObject _car;
        // HIGH and LOW are called as accessors on the queue, and each result must be a RAW-QUEUE.
        result = HIGH.execute(arg);
        REQUIRE_TYPE_OP.execute(result, RAW_QUEUE_TYPE);
        _car = result.getSlotValue_0();
        REQUIRE_TYPE_OP.execute(_car, LIST_TYPE);
        result = _car;
        // A non-NIL list means the high queue has an element, which flips result to NIL and ends
        // the test without touching the low queue.
        result = result != Lisp.NIL ? Lisp.NIL : Lisp.T;
        if (result != Lisp.NIL) {
            result = LOW_QUEUE_ACCESSOR.execute(arg);
            REQUIRE_TYPE_OP.execute(result, RAW_QUEUE_TYPE);
            _car = result.getSlotValue_0();
            REQUIRE_TYPE_OP.execute(_car, LIST_TYPE);
            result = _car;
            // Example: high list NIL and low list (X) gives NIL; both NIL gives T.
            return result != Lisp.NIL ? Lisp.NIL : Lisp.T;
        } else
            return Lisp.NIL;
    }

    // ### BIASED-QUEUE-EMPTY-P/NO-LOCK
    static final Symbol BIASED_QUEUE_EMPTY_PNO_LOCK = Lisp.internInPackage("BIASED-QUEUE-EMPTY-P/NO-LOCK",
            "LPARALLEL.BIASED-QUEUE");

    // ### LPARALLEL.BIASED-QUEUE::HIGH
    static final Symbol HIGH = Lisp.internInPackage("HIGH", "LPARALLEL.BIASED-QUEUE");

    // ### REQUIRE-TYPE
    static final Symbol REQUIRE_TYPE_OP = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");

    // ### LPARALLEL.RAW-QUEUE::RAW-QUEUE
    static final Symbol RAW_QUEUE_TYPE = Lisp.internInPackage("RAW-QUEUE", "LPARALLEL.RAW-QUEUE");

    // ### LIST
    static final Symbol LIST_TYPE = Symbol.LIST;

    // ### LPARALLEL.BIASED-QUEUE::LOW
    static final Symbol LOW_QUEUE_ACCESSOR = Lisp.internInPackage("LOW",
            "LPARALLEL.BIASED-QUEUE");

    // ### biased-queue-empty-p/no-lock
    public biased_queue_tmpIQNOMN6U_49() {
        super(BIASED_QUEUE_EMPTY_PNO_LOCK, Lisp.readObjectFromString("(QUEUE)"));
    }
}
