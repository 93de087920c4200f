/*
 * Runs the closure made by TASK-DYNAMIC-CLOSURE-XX with no arguments. It binds *CLIENT-HANDLERS*
 * specially to the value captured in ctx[1], calls the function in ctx[0] with no arguments, and
 * removes the binding again.
 */
package org.jallelix.lisp;

// Closure built by task-dynamic-closure-xx: calls FN with *CLIENT-HANDLERS* rebound
public final class core_tmpFRUKJD24_51
    extends CompiledClosure
{
    static final Symbol CLIENT_HANDLERS = Lisp.internInPackage("*CLIENT-HANDLERS*", "LPARALLEL.KERNEL");

    public core_tmpFRUKJD24_51()
    {
        // The processor has zero required parameters and empty optional and keyword arrays,
        // matching the no-argument execute below.
        this(new ArgumentListProcessor(null, 0, new ArgumentListProcessor.OptionalParam[0],
                                       new ArgumentListProcessor.KeywordParam[0], false, 
                                       false, null));
    }

    // The processor needs a reference back to the function it parses arguments for.
    private core_tmpFRUKJD24_51(ArgumentListProcessor processor)
    {
        super(processor);
        processor.setFunction(this);
    }

    @Override
    public final LispObject execute()
    {
        final LispThread thread = LispThread.currentThread();
        final ClosureBinding[] closureBindings = super.ctx;
        // The mark is taken before binding, so the reset in finally removes exactly this binding,
        // also when the call throws.
        final SpecialBindingsMark mark = thread.markSpecialBindings();
        LispObject value = closureBindings[1].value;
        final Symbol clientHandlers = CLIENT_HANDLERS;
        thread.bindSpecial(clientHandlers, value);
        try {
            // The callee's return value becomes this closure's value after the binding is undone.
            value = closureBindings[0].value.execute();
        } finally {
            thread.resetSpecialBindings(mark);
        }
        return value;
    }
}
