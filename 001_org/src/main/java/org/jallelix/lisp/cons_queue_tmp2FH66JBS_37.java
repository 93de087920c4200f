/*
 * Computes CONS-QUEUE-EMPTY-P/NO-LOCK without taking a lock: T when slot 0 of the raw queue from
 * IMPL is the empty list NIL, otherwise NIL.
 */
package org.jallelix.lisp;

// ### cons-queue-empty-p/no-lock
public final class cons_queue_tmp2FH66JBS_37 extends CompiledPrimitive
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
    
    public cons_queue_tmp2FH66JBS_37() {
        super(Lisp.internInPackage("CONS-QUEUE-EMPTY-P/NO-LOCK", "LPARALLEL.CONS-QUEUE"), Lisp.readObjectFromString("(QUEUE)"));
    }
    
    @Override
    public final LispObject execute(final LispObject lispObject) {
        final LispObject execute = cons_queue_tmp2FH66JBS_37.IMPL.execute(lispObject);
        cons_queue_tmp2FH66JBS_37.REQUIRE_TYPE.execute(execute, cons_queue_tmp2FH66JBS_37.RAW_QUEUE);
        final LispObject slotValue_0 = execute.getSlotValue_0();
        cons_queue_tmp2FH66JBS_37.REQUIRE_TYPE.execute(slotValue_0, cons_queue_tmp2FH66JBS_37.LIST);
        final LispObject lispObject2 = slotValue_0;
        // Only the list itself is tested, so a list holding NIL items, such as (NIL), still counts
        // as non-empty and gives NIL.
        return (lispObject2 != Lisp.NIL) ? Lisp.NIL : Lisp.T;
    }
}
