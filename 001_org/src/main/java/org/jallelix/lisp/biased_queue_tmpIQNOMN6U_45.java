/*
 * Reads the first element of a biased queue without removing it and without taking its lock. It
 * looks at the raw queue in slot 2 and, when that holds nothing, at the raw queue in slot 3. For
 * each raw queue it takes the list in slot 0, returning its car as the object and whether the list
 * is non-empty as the present flag. peek-biased-queue calls it under the lock.
 */
package org.jallelix.lisp;

// ### peek-biased-queue/no-lock
// queue => object, present-p
public final class biased_queue_tmpIQNOMN6U_45 extends CompiledPrimitive {
    @Override
    public final LispObject execute(LispObject arg)
    {
        final LispThread thread = LispThread.currentThread();
        LispObject object;
        LispObject _car;
        LispObject present_p;
        thread._values = null;
        REQUIRE_TYPE_OP.execute(arg, BIASED_QUEUE_TYPE);
        final LispObject _value1 = arg.getSlotValue_2();
        REQUIRE_TYPE_OP.execute(_value1, RAW_QUEUE_TYPE);
        final LispObject _value2 = _value1;
        REQUIRE_TYPE_OP.execute(_value2, RAW_QUEUE_TYPE);
        // Slot 0 of a raw queue is required to be a list; its car is the candidate element, and
        // the car of an empty list gives NIL.
        final LispObject _car2 = _value2.getSlotValue_0();
        REQUIRE_TYPE_OP.execute(_car2, LIST_TYPE);
        _car = _car2.car();
        REQUIRE_TYPE_OP.execute(_value1, RAW_QUEUE_TYPE);
        final LispObject _value3 = _value1.getSlotValue_0();
        REQUIRE_TYPE_OP.execute(_value3, LIST_TYPE);
        // Present is T exactly when the list is non-NIL, so a stored NIL element still counts as
        // present. Example: list (A B) yields A and T; an empty list yields NIL and NIL.
        object = thread.setValues(_car, _value3 != Lisp.NIL ? Lisp.T : Lisp.NIL);
        LispObject[] _values = thread._values;
        if (_values == null || _values.length < 2)
            _values = thread.getValues(object, 2);
        object = _values[0];
        present_p = _values[1];
        thread._values = null;
        // If slot 2 had an element, its value and T return at once; otherwise the same read runs
        // on slot 3. For instance, slot 2 empty and slot 3 holding (C) gives C and T, and both
        // empty gives NIL and NIL.
        if (present_p != Lisp.NIL)
            return thread.setValues(object, Lisp.T);
        else {
            REQUIRE_TYPE_OP.execute(arg, BIASED_QUEUE_TYPE);
            final LispObject _value4 = arg.getSlotValue_3();
            REQUIRE_TYPE_OP.execute(_value4, RAW_QUEUE_TYPE);
            final LispObject _value5 = _value4;
            REQUIRE_TYPE_OP.execute(_value5, RAW_QUEUE_TYPE);
            final LispObject _car3 = _value5.getSlotValue_0();
            REQUIRE_TYPE_OP.execute(_car3, LIST_TYPE);
            _car = _car3.car();
            REQUIRE_TYPE_OP.execute(_value4, RAW_QUEUE_TYPE);
            final LispObject _value6 = _value4.getSlotValue_0();
            REQUIRE_TYPE_OP.execute(_value6, LIST_TYPE);
            return thread.setValues(_car, _value6 != Lisp.NIL ? Lisp.T : Lisp.NIL);
        }
    }

    // ### LPARALLEL.BIASED-QUEUE::PEEK-BIASED-QUEUE/NO-LOCK
    static final Symbol PEEK_BIASED_QUEUE_NO_LOCK = Lisp.internInPackage("PEEK-BIASED-QUEUE/NO-LOCK",
            "LPARALLEL.BIASED-QUEUE");

    // ### REQUIRE-TYPE
    static final Symbol REQUIRE_TYPE_OP = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");

    // ### LPARALLEL.BIASED-QUEUE::BIASED-QUEUE
    static final Symbol BIASED_QUEUE_TYPE = Lisp.internInPackage("BIASED-QUEUE",
            "LPARALLEL.BIASED-QUEUE");

    // ### LPARALLEL.RAW-QUEUE::RAW-QUEUE
    static final Symbol RAW_QUEUE_TYPE = Lisp.internInPackage("RAW-QUEUE", "LPARALLEL.RAW-QUEUE");

    // ### LIST
    static final Symbol LIST_TYPE = Symbol.LIST;

    // ### peek-biased-queue/no-lock
    public biased_queue_tmpIQNOMN6U_45() {
        super(PEEK_BIASED_QUEUE_NO_LOCK, Lisp.readObjectFromString("(QUEUE)"));
    }
}
