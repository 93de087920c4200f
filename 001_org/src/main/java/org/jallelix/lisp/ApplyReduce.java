/*
 * Builds a closure that applies ctx[0] to the call arguments and then threads the result through
 * the list of functions in ctx[1]. The threading uses REDUCE with a SwappedCall step. The call
 * result is the initial value, and each reduction step calls the next function on the running
 * value. With ctx[0] = #'+, ctx[1] = (1+ EVENP) and args (1 2), the steps are 3, then 4, then T.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class ApplyReduce extends CompiledClosure
{
    // Applies ctx[0] to the arguments, then passes the result through
    // each function in ctx[1] in turn.
    @Override
    public LispObject execute(LispObject[] args)
    {
        args = processArgs(args, null);
        LispThread thread = LispThread.currentThread();
        // The closure bindings are copied into a new array, so the reducer closure sees the same
        // binding objects without sharing this array.
        ClosureBinding[] XXX_C = new ClosureBinding[2];
        System.arraycopy(this.ctx, 0, XXX_C, 0, 2);
        LispObject reducerClosure = makeCompiledClosure(reducer, XXX_C);
        LispObject functions = ctx[1].value;
        LispObject initialValue = thread.execute(applySymbol, ctx[0].value, args[0]);
        thread._values = null;

        // When the function list is empty, REDUCE with :INITIAL-VALUE returns the applied value
        // unchanged.
        return thread.execute(reduceSymbol,
                              reducerClosure,
                              functions,
                              initialValueKeyword,
                              initialValue);
    }

    public ApplyReduce()
    {
        this(new ArgumentListProcessor(null, 0, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, T));
    }

    private ApplyReduce(ArgumentListProcessor processor)
    {
        super(processor);
        processor.setFunction(this);
    }

    static private final Symbol reduceSymbol = Symbol.REDUCE;

    static private final Symbol initialValueKeyword =
        Lisp.internKeyword("INITIAL-VALUE");

    static private final Symbol applySymbol = Symbol.APPLY;
    // Called by REDUCE with the accumulated value and the next function.
    static private final LispObject reducer = new SwappedCall();
}
