/*
 * Computes CONS-QUEUE-COUNT/NO-LOCK: the LENGTH of the list held in slot 0 of the raw queue that
 * IMPL returns for QUEUE. For a list (a b c) the result is 3, and an empty list gives 0.
 */
package org.jallelix.lisp;

// ### cons-queue-count/no-lock
public final class cons_queue_tmp2FH66JBS_35 extends CompiledPrimitive
{
    static final Symbol IMPL;
    static final Symbol LENGTH;
    static final Symbol REQUIRE_TYPE;
    static final Symbol RAW_QUEUE;
    static final Symbol LIST;
    
    static {
        IMPL = Lisp.internInPackage("IMPL", "LPARALLEL.CONS-QUEUE");
        LENGTH = Symbol.LENGTH;
        REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
        RAW_QUEUE = Lisp.internInPackage("RAW-QUEUE", "LPARALLEL.RAW-QUEUE");
        LIST = Symbol.LIST;
    }
    
    public cons_queue_tmp2FH66JBS_35() {
        super(Lisp.internInPackage("CONS-QUEUE-COUNT/NO-LOCK", "LPARALLEL.CONS-QUEUE"), Lisp.readObjectFromString("(QUEUE)"));
    }
    
    @Override
    public final LispObject execute(final LispObject lispObject) {
        // No lock is taken here, so a caller that shares the queue across threads must hold the
        // lock itself. cons_queue_tmp2FH66JBS_36 wraps these same steps in ACQUIRE-LOCK and
        // RELEASE-LOCK.
        final LispObject execute = cons_queue_tmp2FH66JBS_35.IMPL.execute(lispObject);
        final LispObject length = cons_queue_tmp2FH66JBS_35.LENGTH;
        cons_queue_tmp2FH66JBS_35.REQUIRE_TYPE.execute(execute, cons_queue_tmp2FH66JBS_35.RAW_QUEUE);
        final LispObject slotValue_0 = execute.getSlotValue_0();
        cons_queue_tmp2FH66JBS_35.REQUIRE_TYPE.execute(slotValue_0, cons_queue_tmp2FH66JBS_35.LIST);
        final LispObject lispObject2 = slotValue_0;
        cons_queue_tmp2FH66JBS_35.REQUIRE_TYPE.execute(lispObject2, cons_queue_tmp2FH66JBS_35.LIST);
        return length.execute(lispObject2);
    }
}
