/*
 * Takes the queue lock, runs the blocking no-lock pop, and releases the lock on both normal return
 * and any throwable. Any waiting done inside the no-lock pop begins while this lock is held.
 */
package org.jallelix.lisp;

// ### pop-biased-queue
// queue => object
public final class biased_queue_tmpIQNOMN6U_48 extends CompiledPrimitive {
    @Override
    public final LispObject execute(LispObject arg) {
        final LispThread thread = LispThread.currentThread();
        LispObject result;
        // If ACQUIRE-LOCK returns NIL, nothing is popped and a single NIL comes back, so a NIL
        // result does not by itself mean an element was taken.
        result = ACQUIRE_LOCK.execute(LOCK.execute(arg), Lisp.T);
        thread._values = null;
        if (result != Lisp.NIL) {
            thread._values = null;
            SpecialBindingsMark mark = thread.markSpecialBindings();
            LispObject[] _values;
            try {
                result = POP_BIASED_QUEUE_NO_LOCK.execute(arg);
                // The values left by the pop are saved before the release and restored after it.
                _values = thread._values;
            }
            catch (Throwable t) {
                // On a throw the special bindings are reset to the mark and the lock released,
                // with pending values preserved around the release, before rethrowing.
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

    // ### POP-BIASED-QUEUE
    static final Symbol POP_BIASED_QUEUE = Lisp.internInPackage("POP-BIASED-QUEUE",
            "LPARALLEL.BIASED-QUEUE");

    // ### ACQUIRE-LOCK
    static final Symbol ACQUIRE_LOCK = Lisp.internInPackage("ACQUIRE-LOCK", "BORDEAUX-THREADS");

    // ### LPARALLEL.BIASED-QUEUE::LOCK
    static final Symbol LOCK = Lisp.internInPackage("LOCK", "LPARALLEL.BIASED-QUEUE");

    // ### POP-BIASED-QUEUE/NO-LOCK
    static final Symbol POP_BIASED_QUEUE_NO_LOCK = Lisp.internInPackage("POP-BIASED-QUEUE/NO-LOCK",
            "LPARALLEL.BIASED-QUEUE");

    // ### RELEASE-LOCK
    static final Symbol RELEASE_LOCK = Lisp.internInPackage("RELEASE-LOCK", "BORDEAUX-THREADS");

    // ### pop-biased-queue
    public biased_queue_tmpIQNOMN6U_48() {
        super(POP_BIASED_QUEUE, Lisp.readObjectFromString("(QUEUE)"));
    }
}
