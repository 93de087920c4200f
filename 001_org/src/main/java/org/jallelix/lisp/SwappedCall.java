/*
 * Calls its second argument as a function with its first argument. ApplyReduce uses it as the
 * REDUCE step, so that the accumulated value is passed to each function in turn.
 */
package org.jallelix.lisp;

public final class SwappedCall extends CompiledClosure
{
    // Calls the second argument as a function on the first.
    @Override
    public LispObject execute(LispObject a1, LispObject a2)
    {
        LispThread thread = LispThread.currentThread();
        // For a1 = 3 and a2 = #'1+, this returns 4.
        return thread.execute(a2, a1);
    }
    public SwappedCall()
    {
        this(new ArgumentListProcessor(null, 2, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
    }

    private SwappedCall(ArgumentListProcessor processor)
    {
        super(processor);
        processor.setFunction(this);
    }
}
