/*
 * Runs one step of an unbounded non-greedy repetition. It tries the continuation ctx[0] first and,
 * only if that fails, runs the inner matcher ctx[3], whose continuation is this step again. Slot
 * ctx[1] in *LAST-POS-STORES* records where the step last ran, so a repetition that consumes
 * nothing is not retried endlessly.
 */
package org.jallelix.lisp;

public final class repetition_closures_tmp54X119SP_110 extends CompiledClosure {
    public repetition_closures_tmp54X119SP_110() {
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[]{}, new ArgumentListProcessor.KeywordParam[]{}, false, false, null));
    }

    private repetition_closures_tmp54X119SP_110(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }

    @Override
    public LispObject execute(LispObject position) {
        LispThread thread = LispThread.currentThread();
        ClosureBinding[] ctx = super.ctx;
        int _position = position.intValue();
        
        LispObject lastPos = LAST_POS_STORES.symbolValue(thread).SVREF(ctx[1].value.intValue());
        
        // Already tried at this position: skip the repetition to avoid looping.
        if (lastPos != NIL && lastPos.intValue() == _position) {
            thread._values = null;
            return ctx[0].value.execute(LispInteger.getInstance(_position));
        } else {
            // Record the position before trying anything, so a zero-length inner match that calls
            // back at the same position takes the skip branch.
            LAST_POS_STORES.symbolValue(thread).svset(ctx[1].value.intValue(), LispInteger.getInstance(_position));
            thread._values = null;
            LispObject result = ctx[0].value.execute(LispInteger.getInstance(_position));
            
            if (result == NIL) {
                thread._values = null;
                result = ctx[3].value.execute(LispInteger.getInstance(_position));
                thread._values = null;
                // Put back the earlier entry so that outer backtracking into this step sees the
                // position recorded before this attempt.
                LAST_POS_STORES.symbolValue(thread).svset(ctx[1].value.intValue(), lastPos);
                return result;
            } else {
                thread._values = null;
                return result;
            }
        }
    }

    static final Symbol LAST_POS_STORES = internInPackage("*LAST-POS-STORES*", "CL-PPCRE");
}
