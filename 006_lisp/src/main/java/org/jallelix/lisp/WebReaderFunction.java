package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class WebReaderFunction extends CompiledClosure {
    static final Symbol READ_EVAL = Symbol.READ_EVAL;

    // calls the wrapped reader with *READ-EVAL* bound to NIL
    @Override
    public final LispObject execute (LispObject[] ctxArgs) {
        ctxArgs = processArgs(ctxArgs, null);
        final LispThread thread = LispThread.currentThread();
        ClosureBinding[] ctx = super.ctx;
        // The mark ensures that only this binding is undone, whatever the reader leaves in place.
        final SpecialBindingsMark mark = thread.markSpecialBindings();
        final LispObject saveValue = NIL;
        thread.bindSpecial(READ_EVAL, saveValue);
        // With *READ-EVAL* bound to NIL, #. in the input signals an error instead of evaluating.
        // If FN exits non-locally, the finally block still calls resetSpecialBindings.
        LispObject result;
        try {
            result = thread.execute(APPLY, ctx[0].value, ctxArgs[0]);
        } finally {
            thread.resetSpecialBindings(mark);
        }
        return result;
    }

    public WebReaderFunction() {
        this(new ArgumentListProcessor(null, 0, new ArgumentListProcessor.OptionalParam[]{}, new ArgumentListProcessor.KeywordParam[]{}, false, false, T));
    }

    private WebReaderFunction(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }

    static final Symbol APPLY = Symbol.APPLY;
}
