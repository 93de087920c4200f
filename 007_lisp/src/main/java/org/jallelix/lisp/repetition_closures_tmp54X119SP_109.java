/*
 * Starts a bounded repetition at a position: it zeroes this matcher's repeat counter, clears its
 * last-position slot, then runs a fresh step closure over the same bindings.
 */
package org.jallelix.lisp;

public final class repetition_closures_tmp54X119SP_109 extends CompiledClosure {
    public repetition_closures_tmp54X119SP_109() {
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[]{}, new ArgumentListProcessor.KeywordParam[]{}, false, false, null));
    }

    private repetition_closures_tmp54X119SP_109(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }

    @Override
    public LispObject execute(LispObject position) {
        LispThread thread = LispThread.currentThread();
        ClosureBinding[] ctx = super.ctx;
        int _position = position.intValue();
        // Both arrays are special variables that outlive one attempt, so without this reset a
        // previous attempt's count or position could cap or short-circuit this one.
        REPEAT_COUNTERS.symbolValue(thread).aset(ctx[4].value.intValue(), 0);
        LAST_POS_STORES.symbolValue(thread).svset(ctx[1].value.intValue(), NIL);
        CompiledClosure functionFirst = (CompiledClosure) repetition_closures_tmp54X119SP_107.BOUNDED_STEP;
        ClosureBinding[] second = new ClosureBinding[ctx.length];
        System.arraycopy(ctx, 0, second, 0, ctx.length);
        return makeCompiledClosure(functionFirst, second).execute(LispInteger.getInstance(_position));
    }

    static final Symbol LAST_POS_STORES = internInPackage("*LAST-POS-STORES*", "CL-PPCRE");
    static final Symbol REPEAT_COUNTERS = internInPackage("*REPEAT-COUNTERS*", "CL-PPCRE");
}
