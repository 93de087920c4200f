package org.jallelix.lisp;

/**
 * Runs the test matcher in context slot 3 at the given position and uses only whether it returned
 * NIL to choose a branch. A non-NIL result runs the then matcher in slot 1; NIL runs the else
 * matcher in slot 2.
 */
public final class closures_tmp7CEA9OEQ_88 extends CompiledClosure {

    @Override
    public final LispObject execute(final LispObject lispObject) {
        final LispThread currentThread = LispThread.currentThread();
        final ClosureBinding[] ctx = super.ctx;
        LispObject execute;
        final LispObject testResult = ctx[3].value.execute(lispObject);
        currentThread._values = null;
        // Both branches start from the original position, not from where the test ended.
        if (testResult != Lisp.NIL) {
            execute = ctx[1].value.execute(lispObject);
        }
        else {
            execute = ctx[2].value.execute(lispObject);
        }
        return execute;
    }

    public closures_tmp7CEA9OEQ_88() {
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0],
                new ArgumentListProcessor.KeywordParam[0], false, false, null));
    }

    private closures_tmp7CEA9OEQ_88(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
}
