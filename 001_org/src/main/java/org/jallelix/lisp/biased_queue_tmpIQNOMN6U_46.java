/*
 * Peeks at a biased queue under its lock by running the no-lock peek between ACQUIRE-LOCK and
 * RELEASE-LOCK and returning both of its values. The lock is freed on normal return and on any
 * throwable.
 */
package org.jallelix.lisp;

// ### peek-biased-queue
// queue => object, present-p
public final class biased_queue_tmpIQNOMN6U_46 extends CompiledPrimitive {
    @Override
    public final LispObject execute(LispObject arg) {
        final LispThread thread = LispThread.currentThread();
        LispObject result;
        result = ACQUIRE_LOCK.execute(LOCK.execute(arg), Lisp.T);
        thread._values = null;
        // A NIL result from ACQUIRE-LOCK skips the peek and returns a single NIL.
        if (result != Lisp.NIL) {
            thread._values = null;
            SpecialBindingsMark mark = thread.markSpecialBindings();
            LispObject[] _values;
            try {
                result = PEEK_BIASED_QUEUE_NO_LOCK.execute(arg);
                // Captured before the release call so the object and present flag survive it and
                // are put back just before returning.
                _values = thread._values;
            }
            catch (Throwable t) {
                // The catch restores special bindings to the mark and releases the lock, carrying
                // pending values across the release before rethrowing.
                LispObject[] saved = thread._values;
                thread.resetSpecialBindings(mark);
                RELEASE_LOCK.execute(LOCK.execute(arg));
                thread._values = saved;
                throw t;
            }
            RELEASE_LOCK.execute(LOCK.execute(arg));
            thread._values = _values;
            return result;
        } else
            return Lisp.NIL;
    }

    // ### PEEK-BIASED-QUEUE
    static final Symbol PEEK_BIASED_QUEUE = Lisp.internInPackage("PEEK-BIASED-QUEUE",
            "LPARALLEL.BIASED-QUEUE");

    // ### ACQUIRE-LOCK
    static final Symbol ACQUIRE_LOCK = Lisp.internInPackage("ACQUIRE-LOCK", "BORDEAUX-THREADS");

    // ### LPARALLEL.BIASED-QUEUE::LOCK
    static final Symbol LOCK = Lisp.internInPackage("LOCK", "LPARALLEL.BIASED-QUEUE");

    // ### PEEK-BIASED-QUEUE/NO-LOCK
    static final Symbol PEEK_BIASED_QUEUE_NO_LOCK = Lisp.internInPackage("PEEK-BIASED-QUEUE/NO-LOCK",
            "LPARALLEL.BIASED-QUEUE");

    // ### RELEASE-LOCK
    static final Symbol RELEASE_LOCK = Lisp.internInPackage("RELEASE-LOCK", "BORDEAUX-THREADS");

    // ### peek-biased-queue
    public biased_queue_tmpIQNOMN6U_46() {
        super(PEEK_BIASED_QUEUE, Lisp.readObjectFromString("(QUEUE)"));
    }
}
