/*
 * Runs the two steps captured by NM-RESTORER2 in order: ctx[1] restores the *NAMES* entry, then
 * ctx[3] restores or skips the count, and the second result is returned. Swapping them would write
 * the count into the object mapped before restoration.
 */
package org.jallelix.lisp;

public final class names_tmp7VE99W3S_27 extends CompiledClosure {
    public names_tmp7VE99W3S_27() {
        this(new ArgumentListProcessor(null, 0, new ArgumentListProcessor.OptionalParam[0],
                                       new ArgumentListProcessor.KeywordParam[0], false, false, null));
    }

    private names_tmp7VE99W3S_27(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
    
    public LispObject execute()
    {
        LispThread thread = LispThread.currentThread();
        ClosureBinding[] ctx = super.ctx;
        thread.execute(ctx[1].value);
        return thread.execute(ctx[3].value);
    }
}
