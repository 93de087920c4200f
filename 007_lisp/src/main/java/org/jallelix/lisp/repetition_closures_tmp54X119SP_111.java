/*
 * Starts an unbounded non-greedy repetition: it clears this matcher's slot in *LAST-POS-STORES*,
 * then runs a fresh step closure over the same bindings at the given position.
 */
package org.jallelix.lisp;

public final class repetition_closures_tmp54X119SP_111 extends CompiledClosure {
    public repetition_closures_tmp54X119SP_111() {
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[]{}, new ArgumentListProcessor.KeywordParam[]{}, false, false, null));
    }

    private repetition_closures_tmp54X119SP_111(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }

    @Override
    public LispObject execute(LispObject position) {
        LispThread thread = LispThread.currentThread();
        ClosureBinding[] ctx = super.ctx;
        int _position = position.intValue();
        // Without this reset, a position left from an earlier attempt that equals the start would
        // send the first step straight to the continuation.
        LAST_POS_STORES.symbolValue(thread).svset(ctx[1].value.intValue(), NIL);
        CompiledClosure functionFirst = (CompiledClosure) repetition_closures_tmp54X119SP_107.ZERO_LENGTH_STEP;
        ClosureBinding[] second = new ClosureBinding[ctx.length];
        System.arraycopy(ctx, 0, second, 0, ctx.length);
        return makeCompiledClosure(functionFirst, second).execute(LispInteger.getInstance(_position));
    }

    static final Symbol LAST_POS_STORES = internInPackage("*LAST-POS-STORES*", "CL-PPCRE");
}
