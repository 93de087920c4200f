/*
 * Serves as the step function of a REDUCE: given the accumulated sequence and one item, it returns
 * the sequence with that item removed, comparing with the test captured in its first closure
 * binding.
 */
package org.jallelix.lisp;

public final class share_tmpVETHVAN1_23 extends CompiledClosure {
    static final Symbol REMOVE = Symbol.REMOVE;

    static final Symbol TEST_KEYWORD = Keyword.TEST;

    @Override
    public final LispObject execute(LispObject sequence, LispObject item) {
        final LispThread thread = LispThread.currentThread();
        return thread.execute(share_tmpVETHVAN1_23.REMOVE, item, sequence, share_tmpVETHVAN1_23.TEST_KEYWORD, this.ctx[0].value);
    }

    public share_tmpVETHVAN1_23() {
        this(new ArgumentListProcessor(null, 2, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
    }

    private share_tmpVETHVAN1_23(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
}
