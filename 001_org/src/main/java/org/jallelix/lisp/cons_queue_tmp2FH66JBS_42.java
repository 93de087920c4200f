/*
 * Defines the one-argument closure body that cons_queue_tmp2FH66JBS_41 uses to fill a new queue.
 */
package org.jallelix.lisp;

// Pushes its argument onto the queue held in the closure context.
public final class cons_queue_tmp2FH66JBS_42 extends CompiledClosure
{
    static final Symbol PUSH_CONS_QUEUE_NO_LOCK;
    
    static {
        PUSH_CONS_QUEUE_NO_LOCK = Lisp.internInPackage("PUSH-CONS-QUEUE/NO-LOCK", "LPARALLEL.CONS-QUEUE");
    }
    
    public cons_queue_tmp2FH66JBS_42() {
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
    }
    
    private cons_queue_tmp2FH66JBS_42(final ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
    
    @Override
    public final LispObject execute(final LispObject first) {
        final LispThread thread = LispThread.currentThread();
        final ClosureBinding[] ctx = this.ctx;
        // Calls PUSH-CONS-QUEUE/NO-LOCK with the element first and the queue second. The queue
        // comes from ctx[0], the binding shared with cons_queue_tmp2FH66JBS_41, and the push's
        // result goes back to MAP, which discards it under result type NIL.
        return thread.execute(cons_queue_tmp2FH66JBS_42.PUSH_CONS_QUEUE_NO_LOCK, first, ctx[0].value);
    }
}
