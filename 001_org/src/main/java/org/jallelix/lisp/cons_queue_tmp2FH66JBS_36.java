/*
 * Computes CONS-QUEUE-COUNT: it takes the queue's lock, measures the LENGTH of slot 0 of the raw
 * queue returned by IMPL, and releases the lock on both normal and throwing exits. The counting
 * steps are the same as in cons_queue_tmp2FH66JBS_35, only run under the lock.
 */
package org.jallelix.lisp;

// ### cons-queue-count
public final class cons_queue_tmp2FH66JBS_36 extends CompiledPrimitive
{
    static final Symbol ACQUIRE_LOCK;
    static final Symbol LOCK;
    static final Symbol IMPL;
    static final Symbol LENGTH;
    static final Symbol REQUIRE_TYPE;
    static final Symbol RAW_QUEUE;
    static final Symbol LIST;
    static final Symbol RELEASE_LOCK;
    
    static {
        ACQUIRE_LOCK = Lisp.internInPackage("ACQUIRE-LOCK", "BORDEAUX-THREADS");
        LOCK = Lisp.internInPackage("LOCK", "LPARALLEL.CONS-QUEUE");
        IMPL = Lisp.internInPackage("IMPL", "LPARALLEL.CONS-QUEUE");
        LENGTH = Symbol.LENGTH;
        REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
        RAW_QUEUE = Lisp.internInPackage("RAW-QUEUE", "LPARALLEL.RAW-QUEUE");
        LIST = Symbol.LIST;
        RELEASE_LOCK = Lisp.internInPackage("RELEASE-LOCK", "BORDEAUX-THREADS");
    }
    
    public cons_queue_tmp2FH66JBS_36() {
        super(Lisp.internInPackage("CONS-QUEUE-COUNT", "LPARALLEL.CONS-QUEUE"), Lisp.readObjectFromString("(QUEUE)"));
    }
    
    @Override
    public final LispObject execute(final LispObject lispObject) {
        final LispThread thread = LispThread.currentThread();
        // T is passed as ACQUIRE-LOCK's wait flag. A NIL reply makes the function return NIL
        // rather than a count, without touching the queue.
        final LispObject execute = cons_queue_tmp2FH66JBS_36.ACQUIRE_LOCK.execute(cons_queue_tmp2FH66JBS_36.LOCK.execute(lispObject), Lisp.T);
        thread._values = null;
        if (execute == Lisp.NIL) {
            return Lisp.NIL;
        }
        thread._values = null;
        final SpecialBindingsMark markSpecialBindings = thread.markSpecialBindings();
        LispObject execute2;
        try {
            final LispObject execute3 = cons_queue_tmp2FH66JBS_36.IMPL.execute(lispObject);
            final LispObject length = cons_queue_tmp2FH66JBS_36.LENGTH;
            cons_queue_tmp2FH66JBS_36.REQUIRE_TYPE.execute(execute3, cons_queue_tmp2FH66JBS_36.RAW_QUEUE);
            final LispObject slotValue_0 = execute3.getSlotValue_0();
            cons_queue_tmp2FH66JBS_36.REQUIRE_TYPE.execute(slotValue_0, cons_queue_tmp2FH66JBS_36.LIST);
            final LispObject lispObject2 = slotValue_0;
            cons_queue_tmp2FH66JBS_36.REQUIRE_TYPE.execute(lispObject2, cons_queue_tmp2FH66JBS_36.LIST);
            execute2 = length.execute(lispObject2);
        }
        catch (Throwable t) {
            // Releases the lock before rethrowing, so a type error from REQUIRE-TYPE or a
            // non-local exit does not leave it held. thread._values is restored so the exit keeps
            // its own values.
            final LispObject[] values = thread._values;
            thread.resetSpecialBindings(markSpecialBindings);
            cons_queue_tmp2FH66JBS_36.RELEASE_LOCK.execute(cons_queue_tmp2FH66JBS_36.LOCK.execute(lispObject));
            thread._values = values;
            throw t;
        }
        cons_queue_tmp2FH66JBS_36.RELEASE_LOCK.execute(cons_queue_tmp2FH66JBS_36.LOCK.execute(lispObject));
        // Cleared after RELEASE-LOCK so the caller sees the count as a single value.
        thread._values = null;
        return execute2;
    }
}
