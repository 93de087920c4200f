/*
 * Builds a closure that prepends call-time arguments to a fixed argument list before applying a
 * stored function. ctx[0] holds the function and ctx[1] holds the trailing arguments.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class AppendApplier extends CompiledClosure
{
    // Calls ctx[0] with the given arguments followed by those in ctx[1].
    @Override
    public LispObject execute(LispObject[] args)
    {
        args = processArgs(args, null);
        LispThread thread = LispThread.currentThread();
        // APPEND joins the incoming list with ctx[1], and APPLY spreads the result. For example,
        // with ctx[0] = #'+, ctx[1] = (3 4) and args (1 2), this gives (APPLY + (1 2 3 4)) = 10.
        return thread.execute(applySymbol, ctx[0].value,
                              thread.execute(appendSymbol,
                                             args[0], ctx[1].value));
    }
    public AppendApplier()
    {
        this(new ArgumentListProcessor(null, 0, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, T));
    }

    private AppendApplier(ArgumentListProcessor processor)
    {
        super(processor);
        processor.setFunction(this);
    }
    private final static Symbol appendSymbol = Symbol.APPEND;
    private final static Symbol applySymbol = Symbol.APPLY;
}
