/*
 * Computes the earliest of a list of stamps by passing the list to STAMPS-EARLIEST. It is a
 * closure with no required or optional parameters, so the list comes from processArgs as a single
 * collected argument.
 */
package org.jallelix.lisp;

public final class EarliestStampFunction extends CompiledClosure
{
    static final Symbol STAMPS_EARLIEST_SYMBOL =
        Lisp.internInPackage("STAMPS-EARLIEST", "UIOP/UTILITY");

    @Override
    public final LispObject execute(LispObject[] args)
    {
        LispObject[] _args = processArgs(args, null);
        final LispThread thread = LispThread.currentThread();
        // Any multiple values from STAMPS-EARLIEST are left in place for the caller.
        return thread.execute(STAMPS_EARLIEST_SYMBOL, _args[0]);
    }

    public EarliestStampFunction()
    {
        this(new ArgumentListProcessor(null, 0, new ArgumentListProcessor.OptionalParam[] {},
                                       new ArgumentListProcessor.KeywordParam[] {},
                                       false, false, Lisp.T));
    }

    private EarliestStampFunction(ArgumentListProcessor processor)
    {
        super(processor);
        processor.setFunction(this);
    }
}
