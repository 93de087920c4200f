/*
 * Runs one step of a bounded non-greedy repetition for the two-argument builder. It prefers the
 * continuation at the current position and falls back to one more pass of the inner matcher, which
 * continues into this step again. The *LAST-POS-STORES* slot blocks repeated zero-length passes,
 * and the *REPEAT-COUNTERS* entry limits passes to the maximum in ctx[2].
 */
package org.jallelix.lisp;

public final class repetition_closures_tmp54X119SP_113 extends CompiledClosure {
    public repetition_closures_tmp54X119SP_113() {
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[]{}, new ArgumentListProcessor.KeywordParam[]{}, false, false, null));
    }

    private repetition_closures_tmp54X119SP_113(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }

    @Override
    public LispObject execute(LispObject position) {
        LispThread thread = LispThread.currentThread();
        ClosureBinding[] ctx = super.ctx;
        int _position = position.intValue();
        
        // The stored value is the position of this matcher's last step, or NIL right after a
        // start.
        LispObject lastPos = LAST_POS_STORES.symbolValue(thread).SVREF(ctx[1].value.intValue());
        
        // Already tried at this position: skip the repetition to avoid looping.
        if (lastPos != NIL && lastPos.intValue() == _position) {
            // An unchanged position means the last inner pass matched nothing, so another pass
            // would end up at the same place.
            thread._values = null;
            return ctx[0].value.execute(LispInteger.getInstance(_position));
        } else {
            LAST_POS_STORES.symbolValue(thread).svset(ctx[1].value.intValue(), LispInteger.getInstance(_position));
            thread._values = null;
            // The continuation is tried before any repetition, which gives the fewest repetitions
            // that let the rest match.
            LispObject result = ctx[0].value.execute(LispInteger.getInstance(_position));
            
            if (result == NIL) {
                thread._values = null;
                // With maximum 1 the first failure raises the counter from 0 to 1; a second
                // failure finds 1 < 1 false and returns NIL.
                LispObject testValue = REPEAT_COUNTERS.symbolValue(thread).aref(ctx[4].value.intValue()) < ctx[2].value.intValue() ? T : NIL;
                
                if (testValue != NIL) {
                    result = REPEAT_COUNTERS.symbolValue(thread);
                    int index = ctx[4].value.intValue();
                    result.aset(index, (result = LispInteger.getInstance(result.aref_long(index) + 1)));
                    
                    if (result != NIL) {
                        result = ctx[3].value.execute(LispInteger.getInstance(_position));
                        thread._values = null;
                        LispObject reduction = REPEAT_COUNTERS.symbolValue(thread);
                        int index1 = ctx[4].value.intValue();
                        // Restoring the counter and position keeps the shared arrays consistent
                        // for outer backtracking after this attempt returns.
                        reduction.aset(index1, LispInteger.getInstance(reduction.aref_long(index1) - 1));
                        LAST_POS_STORES.symbolValue(thread).svset(ctx[1].value.intValue(), lastPos);
                        return result;
                    } else {
                        return NIL;
                    }
                } else {
                    return NIL;
                }
            } else {
                thread._values = null;
                return result;
            }
        }
    }

    static final Symbol LAST_POS_STORES = internInPackage("*LAST-POS-STORES*", "CL-PPCRE");
    static final Symbol REPEAT_COUNTERS = internInPackage("*REPEAT-COUNTERS*", "CL-PPCRE");
}
