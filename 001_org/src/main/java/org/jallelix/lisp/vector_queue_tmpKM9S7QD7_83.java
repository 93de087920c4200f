package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Closure over a vector queue and a block tag. Returns through the tag
// with DONE when the queue is full, otherwise pushes its argument onto
// the queue without taking the lock.
public final class vector_queue_tmpKM9S7QD7_83 extends CompiledClosure
{
    static final Symbol PUSH_NO_LOCK_SYMBOL
        = internInPackage("PUSH-VECTOR-QUEUE/NO-LOCK",
                          "LPARALLEL.VECTOR-QUEUE");

    static final Symbol DONE_SYMBOL
        = internInPackage("DONE", "LPARALLEL.VECTOR-QUEUE");

    static final Symbol RAW_QUEUE_COUNT_SYMBOL
        = internInPackage("RAW-QUEUE-COUNT", "LPARALLEL.VECTOR-QUEUE");

    static final Symbol IMPL_SYMBOL
        = internInPackage("IMPL", "LPARALLEL.VECTOR-QUEUE");

    static final Symbol LENGTH_SYMBOL = Symbol.LENGTH;

    static final Symbol DATA_SYMBOL
        = internInPackage("DATA", "LPARALLEL.VECTOR-QUEUE");

    public vector_queue_tmpKM9S7QD7_83() {
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0],
                                       new ArgumentListProcessor.KeywordParam[0], false, false,
                                       null));
    }

    // Binds the argument processor to this function once it exists.
    private vector_queue_tmpKM9S7QD7_83(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }

    @Override
    public final LispObject execute(LispObject arg0) {
        // ctx[0] holds the queue and ctx[1] the block tag; both slots are read from the shared
        // closure bindings on every call.
        LispThread thread = LispThread.currentThread();
        ClosureBinding[] ctx = this.ctx;
        LispObject queue = ctx[0].value;
        LispObject impl = IMPL_SYMBOL.execute(queue);
        // Count and capacity are both read as fixnums, and the capacity is the length of the
        // queue's data vector.
        int count = ((Fixnum)RAW_QUEUE_COUNT_SYMBOL.execute(impl)).value;
        int length = ((Fixnum)LENGTH_SYMBOL.execute(DATA_SYMBOL.execute(impl))).value;
        // The queue counts as full only when count equals capacity exactly, so a count above
        // capacity would still fall through to the push.
        if ((count != length ? NIL : T) != NIL) {
            // The values are cleared so the non-local return carries no stale multiple values from
            // the calls above.
            thread._values = null;
            // This exits through the tag instead of returning, so the caller's block receives DONE
            // and the push is skipped.
            return nonLocalReturn(ctx[1].value, DONE_SYMBOL, NIL);
        } else {
            return (LispThread.currentThread()).execute(PUSH_NO_LOCK_SYMBOL, arg0, ctx[0].value);
        }
    }
}
