/*
 * Computes PEEK-CONS-QUEUE/NO-LOCK without taking a lock. It returns two values: the first element
 * of the list in slot 0 of the raw queue from IMPL, and T when that list is non-empty or NIL when
 * it is empty.
 */
package org.jallelix.lisp;

// ### peek-cons-queue/no-lock
public final class cons_queue_tmp2FH66JBS_39 extends CompiledPrimitive
{
    static final Symbol IMPL;
    static final Symbol REQUIRE_TYPE;
    static final Symbol RAW_QUEUE;
    static final Symbol LIST;
    
    static {
        IMPL = Lisp.internInPackage("IMPL", "LPARALLEL.CONS-QUEUE");
        REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
        RAW_QUEUE = Lisp.internInPackage("RAW-QUEUE", "LPARALLEL.RAW-QUEUE");
        LIST = Symbol.LIST;
    }
    
    public cons_queue_tmp2FH66JBS_39() {
        super(Lisp.internInPackage("PEEK-CONS-QUEUE/NO-LOCK", "LPARALLEL.CONS-QUEUE"), Lisp.readObjectFromString("(QUEUE)"));
    }
    
    @Override
    public final LispObject execute(final LispObject lispObject) {
        final LispThread currentThread = LispThread.currentThread();
        final LispObject execute = cons_queue_tmp2FH66JBS_39.IMPL.execute(lispObject);
        cons_queue_tmp2FH66JBS_39.REQUIRE_TYPE.execute(execute, cons_queue_tmp2FH66JBS_39.RAW_QUEUE);
        final LispObject slotValue_0 = execute.getSlotValue_0();
        cons_queue_tmp2FH66JBS_39.REQUIRE_TYPE.execute(slotValue_0, cons_queue_tmp2FH66JBS_39.LIST);
        // The car of NIL is NIL, so an empty queue yields NIL as the first value. The second value
        // separates that case from a stored NIL: the list (NIL) gives NIL and T, while NIL gives
        // NIL and NIL.
        final LispObject car = slotValue_0.car();
        cons_queue_tmp2FH66JBS_39.REQUIRE_TYPE.execute(execute, cons_queue_tmp2FH66JBS_39.RAW_QUEUE);
        final LispObject slotValue_2 = execute.getSlotValue_0();
        cons_queue_tmp2FH66JBS_39.REQUIRE_TYPE.execute(slotValue_2, cons_queue_tmp2FH66JBS_39.LIST);
        return currentThread.setValues(car, (slotValue_2 != Lisp.NIL) ? Lisp.T : Lisp.NIL);
    }
}
