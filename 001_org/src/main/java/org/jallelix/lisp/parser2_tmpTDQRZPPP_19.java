/*
 * Applies the function held in context slot 0 to its processed argument. It then leaves through a
 * non-local return to the TREE-NODE-APPLY block named by context slot 1, carrying the result with
 * it.
 */
package org.jallelix.lisp;

public final class parser2_tmpTDQRZPPP_19 extends CompiledClosure
{
    static final Symbol APPLY;
    static final Symbol TREE_NODE_APPLY = Lisp.internInPackage("TREE-NODE-APPLY",
                                                               "FCDB");

    static
    {
        APPLY = Symbol.APPLY;
    }

    @Override
    public final LispObject execute(LispObject[] args)
    {
        // processArgs reshapes the raw arguments according to the processor built in the
        // constructor, and args[0] is then handed to APPLY as its list argument.
        args = this.processArgs(args, null);
        LispThread thread = LispThread.currentThread();
        final ClosureBinding[] ctx = this.ctx;
        LispObject result;
        Symbol currentFunction = parser2_tmpTDQRZPPP_19.APPLY;
        LispObject function = ctx[0].value;
        LispObject arg = args[0];
        thread._values = null;
        // The function is read from the shared closure binding at each call, not copied when the
        // closure is made.
        result = thread.execute(currentFunction, function, arg);
        ClosureBinding cb = ctx[1];
        Symbol tag = parser2_tmpTDQRZPPP_19.TREE_NODE_APPLY;
        // The result leaves through the TREE-NODE-APPLY block rather than being returned to the
        // direct caller.
        return Lisp.nonLocalReturn(cb.value, tag, result);
    }

    public parser2_tmpTDQRZPPP_19()
    {
        // No required parameters; the final argument of the processor is T.
        this(new ArgumentListProcessor(null, 0,
                                       new ArgumentListProcessor.OptionalParam[0],
                                       new ArgumentListProcessor.KeywordParam[0],
                                       false, false, Lisp.T));
    }

    // Takes the processor as an argument so it can be bound to this closure.
    private parser2_tmpTDQRZPPP_19(ArgumentListProcessor processor)
    {
        super(processor);
        processor.setFunction(this);
    }
}
