/*
 * Starts a repetition from zero. It resets the *REPEAT-COUNTERS* entry at index ctx[3] to 0, then
 * runs a fresh closure built from repetition_closures_tmp54X119SP_96.LFUN51361 over this closure's
 * first four bindings, at the same position.
 */
package org.jallelix.lisp;

public final class repetition_closures_tmp54X119SP_99 extends CompiledClosure
{

    static final Symbol REPEAT_COUNTERS = Lisp.internInPackage("*REPEAT-COUNTERS*", "CL-PPCRE");

    public final LispObject execute(LispObject arg)
    {
        final LispThread thread = LispThread.currentThread();
        final ClosureBinding ctx[] = super.ctx;
        int startPos = arg.intValue();
        REPEAT_COUNTERS.symbolValue(thread).aset(ctx[3].value.intValue(), 0);
        CompiledClosure template = (CompiledClosure)repetition_closures_tmp54X119SP_96.LFUN51361;
        ClosureBinding bindings[];
        // Only the array is copied, so the ClosureBinding cells stay shared with this closure; ctx
        // must hold at least four.
        System.arraycopy(ctx, 0, bindings = new ClosureBinding[4], 0, 4);
        return Lisp.makeCompiledClosure(template, bindings).execute(LispInteger.getInstance(startPos));
    }

    public repetition_closures_tmp54X119SP_99()
    {
        super(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
        getArgumentListProcessor().setFunction(this);
    }
}
