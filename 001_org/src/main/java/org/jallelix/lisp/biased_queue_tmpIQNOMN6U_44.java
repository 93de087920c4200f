/*
 * Pops from a biased queue under its lock by calling the no-lock try-pop between ACQUIRE-LOCK and
 * RELEASE-LOCK, and passes on both of its values. The lock is released on a normal return and on
 * any throwable.
 */
package org.jallelix.lisp;

// ### try-pop-biased-queue
// queue => object, present-p
public final class biased_queue_tmpIQNOMN6U_44 extends CompiledPrimitive {
    @Override
    public final LispObject execute(LispObject arg) {
        final LispThread thread = LispThread.currentThread();
        LispObject result;
        // Only a non-NIL result from ACQUIRE-LOCK runs the pop; otherwise a single NIL is
        // returned, since _values was cleared just above.
        result = ACQUIRE_LOCK.execute(LOCK.execute(arg), Lisp.T);
        thread._values = null;
        if (result != Lisp.NIL) {
            thread._values = null;
            SpecialBindingsMark mark = thread.markSpecialBindings();
            LispObject[] _values;
            try {
                result = TRY_POP_BIASED_QUEUE_NO_LOCK.execute(arg);
                // The values are captured before the release call, which could otherwise overwrite
                // them. They are put back after it so callers still see both the object and the
                // present flag.
                _values = thread._values;
            }
            catch (Throwable t) {
                // On a throw, special bindings made inside are unwound to the mark and the lock is
                // freed before rethrowing, with pending values kept across the release.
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

    // ### TRY-POP-BIASED-QUEUE
    static final Symbol TRY_POP_BIASED_QUEUE = Lisp.internInPackage("TRY-POP-BIASED-QUEUE",
            "LPARALLEL.BIASED-QUEUE");

    // ### ACQUIRE-LOCK
    static final Symbol ACQUIRE_LOCK = Lisp.internInPackage("ACQUIRE-LOCK", "BORDEAUX-THREADS");

    // ### LPARALLEL.BIASED-QUEUE::LOCK
    static final Symbol LOCK = Lisp.internInPackage("LOCK", "LPARALLEL.BIASED-QUEUE");

    // ### TRY-POP-BIASED-QUEUE/NO-LOCK
    static final Symbol TRY_POP_BIASED_QUEUE_NO_LOCK = Lisp.internInPackage("TRY-POP-BIASED-QUEUE/NO-LOCK",
            "LPARALLEL.BIASED-QUEUE");

    // ### RELEASE-LOCK
    static final Symbol RELEASE_LOCK = Lisp.internInPackage("RELEASE-LOCK", "BORDEAUX-THREADS");

    // ### try-pop-biased-queue
    public biased_queue_tmpIQNOMN6U_44() {
        super(TRY_POP_BIASED_QUEUE, Lisp.readObjectFromString("(QUEUE)"));
    }
}
