/*
 * Closure body that calls the function captured in binding slot 1 and discards its result, then
 * calls the one in slot 3 and returns that result. Both are called with no arguments, so the first
 * always finishes before the second starts.
 */
package org.jallelix.lisp;

public final class names_tmp7NEC64S0_24 extends CompiledClosure {

    @Override
    public final LispObject execute() {
        LispThread thread = LispThread.currentThread();
        ClosureBinding[] binding = this.ctx;
        thread.execute(binding[1].value);
        thread._values = null;
        return thread.execute(binding[3].value);
    }

    public names_tmp7NEC64S0_24() {
        this(new ArgumentListProcessor(null, 0, new ArgumentListProcessor.OptionalParam[0],
                new ArgumentListProcessor.KeywordParam[0], false, false, null));
    }

    private names_tmp7NEC64S0_24(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
}
