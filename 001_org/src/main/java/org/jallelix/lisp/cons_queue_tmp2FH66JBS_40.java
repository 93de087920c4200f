/*
 * Computes PEEK-CONS-QUEUE: under the queue's lock it returns the same two values as
 * cons_queue_tmp2FH66JBS_39, namely the first element of the raw queue's item list and whether
 * that list is non-empty. The lock is released on both normal and throwing exits. The multiple
 * values set inside are saved before RELEASE-LOCK runs and put back afterwards.
 */
package org.jallelix.lisp;

// ### peek-cons-queue
public final class cons_queue_tmp2FH66JBS_40 extends CompiledPrimitive
{
    static final Symbol ACQUIRE_LOCK;
    static final Symbol RELEASE_LOCK;
    static final Symbol LOCK;
    static final Symbol IMPL;
    static final Symbol REQUIRE_TYPE;
    static final Symbol RAW_QUEUE;
    static final Symbol LIST;
    
    static {
        ACQUIRE_LOCK = Lisp.internInPackage("ACQUIRE-LOCK", "BORDEAUX-THREADS");
        LOCK = Lisp.internInPackage("LOCK", "LPARALLEL.CONS-QUEUE");
        IMPL = Lisp.internInPackage("IMPL", "LPARALLEL.CONS-QUEUE");
        REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
        RAW_QUEUE = Lisp.internInPackage("RAW-QUEUE", "LPARALLEL.RAW-QUEUE");
        LIST = Symbol.LIST;
        RELEASE_LOCK = Lisp.internInPackage("RELEASE-LOCK", "BORDEAUX-THREADS");
    }
    
    public cons_queue_tmp2FH66JBS_40() {
        super(Lisp.internInPackage("PEEK-CONS-QUEUE", "LPARALLEL.CONS-QUEUE"), Lisp.readObjectFromString("(QUEUE)"));
    }
    
    @Override
    public final LispObject execute(final LispObject lispObject) {
        final LispThread thread = LispThread.currentThread();
        final LispObject execute = cons_queue_tmp2FH66JBS_40.ACQUIRE_LOCK.execute(cons_queue_tmp2FH66JBS_40.LOCK.execute(lispObject), Lisp.T);
        thread._values = null;
        // A NIL reply from ACQUIRE-LOCK returns a single NIL without reading the queue.
        if (execute == Lisp.NIL) {
            return Lisp.NIL;
        }
        thread._values = null;
        final SpecialBindingsMark markSpecialBindings = thread.markSpecialBindings();
        LispObject setValues;
        LispObject[] values;
        try {
            final LispObject execute2 = cons_queue_tmp2FH66JBS_40.IMPL.execute(lispObject);
            cons_queue_tmp2FH66JBS_40.REQUIRE_TYPE.execute(execute2, cons_queue_tmp2FH66JBS_40.RAW_QUEUE);
            final LispObject slotValue_0 = execute2.getSlotValue_0();
            cons_queue_tmp2FH66JBS_40.REQUIRE_TYPE.execute(slotValue_0, cons_queue_tmp2FH66JBS_40.LIST);
            final LispObject car = slotValue_0.car();
            cons_queue_tmp2FH66JBS_40.REQUIRE_TYPE.execute(execute2, cons_queue_tmp2FH66JBS_40.RAW_QUEUE);
            final LispObject slotValue_2 = execute2.getSlotValue_0();
            cons_queue_tmp2FH66JBS_40.REQUIRE_TYPE.execute(slotValue_2, cons_queue_tmp2FH66JBS_40.LIST);
            setValues = thread.setValues(car, (slotValue_2 != Lisp.NIL) ? Lisp.T : Lisp.NIL);
            // Saved because RELEASE-LOCK runs next and may replace thread._values. Restoring them
            // at the end is what lets the caller still see both values, for example x and T for
            // the list (x y).
            values = thread._values;
        }
        catch (Throwable t) {
            // On any throwable, the lock is released first and the thrower's values are restored
            // before rethrowing.
            final LispObject[] values2 = thread._values;
            thread.resetSpecialBindings(markSpecialBindings);
            cons_queue_tmp2FH66JBS_40.RELEASE_LOCK.execute(cons_queue_tmp2FH66JBS_40.LOCK.execute(lispObject));
            thread._values = values2;
            throw t;
        }
        cons_queue_tmp2FH66JBS_40.RELEASE_LOCK.execute(cons_queue_tmp2FH66JBS_40.LOCK.execute(lispObject));
        thread._values = values;
        return setValues;
    }
}
