/*
 * Implements one step of a bounded repetition. It first calls ctx[0] at the given position and
 * returns that result when it is not NIL. Otherwise, if the shared *REPEAT-COUNTERS* entry at
 * index ctx[3] is below the limit in ctx[1], it raises that entry by one around a call to ctx[2]
 * at the same position and returns the result of that call.
 */
package org.jallelix.lisp;

public final class repetition_closures_tmp54X119SP_98 extends CompiledClosure
{

    static final Symbol REPEAT_COUNTERS = Lisp.internInPackage("*REPEAT-COUNTERS*", "CL-PPCRE");

    public final LispObject execute(LispObject arg)
    {
        final LispThread thread = LispThread.currentThread();
        final ClosureBinding ctx[] = super.ctx;
        int startPos = arg.intValue();
        LispObject result = ctx[0].value.execute(LispInteger.getInstance(startPos));
        if(result == Lisp.NIL)
        {
            // Clearing _values means only the primary value of each inner call leaves this
            // function.
            thread._values = null;
            // try one more repetition while the counter is below the maximum
            if((REPEAT_COUNTERS.symbolValue(thread).aref(ctx[3].value.intValue()) < ctx[1].value.intValue() ? Lisp.T : Lisp.NIL) != Lisp.NIL)
            {
                LispObject counters = REPEAT_COUNTERS.symbolValue(thread);
                int index;
                LispObject incremented;
                // Example: a counter at 2 with a limit of 3 passes 2 < 3, so ctx[2] runs while the
                // counter is 3. A counter already at 3 fails the test, and NIL is returned.
                counters.aset(index = ctx[3].value.intValue(), incremented = LispInteger.getInstance(counters.aref_long(index) + 1L));
                if(incremented != Lisp.NIL)
                {
                    LispObject innerResult = ctx[2].value.execute(LispInteger.getInstance(startPos));
                    thread._values = null;
                    LispObject restored = REPEAT_COUNTERS.symbolValue(thread);
                    int restoreIndex;
                    // Lowering the counter after ctx[2] returns gives the enclosing attempt back
                    // its original count.
                    restored.aset(restoreIndex = ctx[3].value.intValue(), LispInteger.getInstance(restored.aref_long(restoreIndex) - 1L));
                    return innerResult;
                }
            }
            return Lisp.NIL;
        } else
        {
            thread._values = null;
            return result;
        }
    }

    public repetition_closures_tmp54X119SP_98()
    {
        super(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
        getArgumentListProcessor().setFunction(this);
    }
}
