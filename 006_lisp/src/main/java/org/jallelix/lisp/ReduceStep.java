/*
 * Serves as the REDUCE step for ReduceApplier. It takes the accumulated value and the next
 * function, then calls that function on the accumulator.
 */
package org.jallelix.lisp;

@SuppressWarnings("serial") 
public final class ReduceStep extends CompiledClosure {
    // calls the next function (arg2) on the accumulated value (arg1)
    @Override
    public final LispObject execute(LispObject arg1, LispObject arg2) {
        LispThread thread = LispThread.currentThread();
        // Argument order follows REDUCE: accumulator first, element second. For example, 5 and 1+
        // give 6.
        return thread.execute(arg2, arg1);
    }

    public ReduceStep() {
        this(new ArgumentListProcessor(null, 2, new ArgumentListProcessor.OptionalParam[]{}, new ArgumentListProcessor.KeywordParam[]{}, false, false, null));
    }

    private ReduceStep(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
}
