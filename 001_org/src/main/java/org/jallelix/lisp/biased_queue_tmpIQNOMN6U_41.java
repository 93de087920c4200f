/*
 * Adds an object to the low raw queue of a biased queue while holding the queue's lock, then
 * notifies the object the CVAR accessor returns. It returns NIL when it finishes. The lock is
 * released on normal exit and on any throwable.
 */
package org.jallelix.lisp;

// ### push-biased-queue/low
// object queue => nil
public final class biased_queue_tmpIQNOMN6U_41 extends CompiledPrimitive {
    @Override
    public final LispObject execute(LispObject arg1, LispObject arg2)
    {
        final LispThread thread = LispThread.currentThread();
        LispObject result;
        // ACQUIRE-LOCK is called with T as its second argument; only a non-NIL result lets the
        // body run, otherwise the push is skipped and NIL is returned.
        result = ACQUIRE_LOCK.execute(LOCK.execute(arg2), Lisp.T);
        thread._values = null;
        if (result != Lisp.NIL) {
            thread._values = null;
            // The mark lets the catch path undo any special bindings made inside the body before
            // the lock is released.
            SpecialBindingsMark mark = thread.markSpecialBindings();
            Symbol value;
            try {
                PUSH_RAW_QUEUE.execute(arg1, LOW.execute(arg2));
                // The notify follows the push, so anything woken by it runs after the new element
                // is already in the low queue.
                CONDITION_NOTIFY.execute(CVAR.execute(arg2));
                thread._values = null;
                value = Lisp.NIL;
            }
            catch (Throwable t) {
                // Pending values are saved before the unwind work and restored afterwards, so the
                // release call does not replace what was on the thread at the throw.
                LispObject[] _values = thread._values;
                thread.resetSpecialBindings(mark);
                RELEASE_LOCK.execute(LOCK.execute(arg2));
                thread._values = _values;
                throw t;
            }
            RELEASE_LOCK.execute(LOCK.execute(arg2));
            thread._values = null;
            return value;
        } else
            return Lisp.NIL;
    }

    // ### PUSH-BIASED-QUEUE/LOW
    static final Symbol PUSH_BIASED_QUEUE_LOW = Lisp.internInPackage("PUSH-BIASED-QUEUE/LOW",
            "LPARALLEL.BIASED-QUEUE");

    // ### ACQUIRE-LOCK
    static final Symbol ACQUIRE_LOCK = Lisp.internInPackage("ACQUIRE-LOCK", "BORDEAUX-THREADS");

    // ### LPARALLEL.BIASED-QUEUE::LOCK
    static final Symbol LOCK = Lisp.internInPackage("LOCK", "LPARALLEL.BIASED-QUEUE");

    // ### LPARALLEL.RAW-QUEUE::PUSH-RAW-QUEUE
    static final Symbol PUSH_RAW_QUEUE = Lisp.internInPackage("PUSH-RAW-QUEUE",
            "LPARALLEL.RAW-QUEUE");

    // ### LPARALLEL.BIASED-QUEUE::LOW
    static final Symbol LOW = Lisp.internInPackage("LOW", "LPARALLEL.BIASED-QUEUE");

    // ### CONDITION-NOTIFY
    static final Symbol CONDITION_NOTIFY = Lisp.internInPackage("CONDITION-NOTIFY",
            "BORDEAUX-THREADS");

    // ### LPARALLEL.BIASED-QUEUE::CVAR
    static final Symbol CVAR = Lisp.internInPackage("CVAR", "LPARALLEL.BIASED-QUEUE");

    // ### RELEASE-LOCK
    static final Symbol RELEASE_LOCK = Lisp.internInPackage("RELEASE-LOCK", "BORDEAUX-THREADS");

    // ### push-biased-queue/low
    public biased_queue_tmpIQNOMN6U_41() {
        // The lambda list (OBJECT QUEUE) matches execute's order: arg1 is the object and arg2 the
        // biased queue.
        super(PUSH_BIASED_QUEUE_LOW, Lisp.readObjectFromString("(OBJECT QUEUE)"));
    }
}
