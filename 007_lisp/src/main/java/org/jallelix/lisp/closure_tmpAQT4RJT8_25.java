/*
 * Link closure for the string Kleene match: it passes its argument and the current NEXT to
 * RESOLVE-INSTR, stores the result back into binding slot 2 and returns it.
 */
package org.jallelix.lisp;

public final class closure_tmpAQT4RJT8_25 extends CompiledClosure
{
    public closure_tmpAQT4RJT8_25()
    {
        this(new ArgumentListProcessor(null, 1,
                                       new ArgumentListProcessor.OptionalParam[] {
                                       },
                                       new ArgumentListProcessor.KeywordParam[] {
                                       },
                                       false,
                                       false,
                                       null));
    }

    private closure_tmpAQT4RJT8_25(ArgumentListProcessor processor)
    {
        super(processor);
        processor.setFunction(this);
    }

    static final Symbol RESOLVE_INSTR =
        Lisp.internInPackage("RESOLVE-INSTR", "LISPBUILDER-REGEX");

    @Override
    public final LispObject execute(LispObject nextarg)
    {
        LispThread thread = LispThread.currentThread();

        final ClosureBinding[] ctx = super.ctx;
        LispObject result =
            ((LispObject)RESOLVE_INSTR)
            .execute(nextarg, ctx[2].value);
        thread._values = null;
        // Writing into the shared binding rather than a local is what lets the match closure built
        // alongside this one call the resolved value as its continuation.
        ctx[2].value = result;
        return result;
    }
}
