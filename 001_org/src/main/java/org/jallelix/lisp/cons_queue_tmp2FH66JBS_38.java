/*
 * Computes CONS-QUEUE-EMPTY-P under the queue's lock. Once ACQUIRE-LOCK succeeds, it tests whether
 * slot 0 of the raw queue returned by IMPL is NIL, then releases the lock on both normal and
 * throwing exits. The test itself matches cons_queue_tmp2FH66JBS_37.
 */
package org.jallelix.lisp;

// ### cons-queue-empty-p
public final class cons_queue_tmp2FH66JBS_38 extends CompiledPrimitive
{
    static final Symbol ACQUIRE_LOCK;
    static final Symbol LOCK;
    static final Symbol IMPL;
    static final Symbol REQUIRE_TYPE;
    static final Symbol RAW_QUEUE;
    static final Symbol LIST;
    static final Symbol RELEASE_LOCK;
    
    static {
        ACQUIRE_LOCK = Lisp.internInPackage("ACQUIRE-LOCK", "BORDEAUX-THREADS");
        LOCK = Lisp.internInPackage("LOCK", "LPARALLEL.CONS-QUEUE");
        IMPL = Lisp.internInPackage("IMPL", "LPARALLEL.CONS-QUEUE");
        REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
        RAW_QUEUE = Lisp.internInPackage("RAW-QUEUE", "LPARALLEL.RAW-QUEUE");
        LIST = Symbol.LIST;
        RELEASE_LOCK = Lisp.internInPackage("RELEASE-LOCK", "BORDEAUX-THREADS");
    }
    
    public cons_queue_tmp2FH66JBS_38() {
        super(Lisp.internInPackage("CONS-QUEUE-EMPTY-P", "LPARALLEL.CONS-QUEUE"), Lisp.readObjectFromString("(QUEUE)"));
    }
    
    @Override
    public final LispObject execute(final LispObject lispObject) {
        final LispThread thread = LispThread.currentThread();
        final LispObject execute = cons_queue_tmp2FH66JBS_38.ACQUIRE_LOCK.execute(cons_queue_tmp2FH66JBS_38.LOCK.execute(lispObject), Lisp.T);
        thread._values = null;
        // A NIL reply from ACQUIRE-LOCK also returns NIL, the same value a non-empty queue gives,
        // so the result alone does not separate the two cases.
        if (execute == Lisp.NIL) {
            return Lisp.NIL;
        }
        thread._values = null;
        final SpecialBindingsMark markSpecialBindings = thread.markSpecialBindings();
        Symbol symbol;
        try {
            final LispObject execute2 = cons_queue_tmp2FH66JBS_38.IMPL.execute(lispObject);
            cons_queue_tmp2FH66JBS_38.REQUIRE_TYPE.execute(execute2, cons_queue_tmp2FH66JBS_38.RAW_QUEUE);
            final LispObject slotValue_0 = execute2.getSlotValue_0();
            cons_queue_tmp2FH66JBS_38.REQUIRE_TYPE.execute(slotValue_0, cons_queue_tmp2FH66JBS_38.LIST);
            final LispObject lispObject2 = slotValue_0;
            // T for an empty item list and NIL otherwise; the answer is held until the lock has
            // been released.
            symbol = ((lispObject2 != Lisp.NIL) ? Lisp.NIL : Lisp.T);
        }
        catch (Throwable t) {
            // Releases the lock before rethrowing, and restores thread._values so the exit's own
            // values are not lost to RELEASE-LOCK.
            final LispObject[] values = thread._values;
            thread.resetSpecialBindings(markSpecialBindings);
            cons_queue_tmp2FH66JBS_38.RELEASE_LOCK.execute(cons_queue_tmp2FH66JBS_38.LOCK.execute(lispObject));
            thread._values = values;
            throw t;
        }
        cons_queue_tmp2FH66JBS_38.RELEASE_LOCK.execute(cons_queue_tmp2FH66JBS_38.LOCK.execute(lispObject));
        // Nulled so the answer leaves as a single value.
        thread._values = null;
        return symbol;
    }
}
