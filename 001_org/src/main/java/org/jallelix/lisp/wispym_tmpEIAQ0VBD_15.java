package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class wispym_tmpEIAQ0VBD_15 extends CompiledClosure
{
    static final Symbol APPLY_SYMBOL = Symbol.APPLY;

    static final Symbol APPEND_SYMBOL = Symbol.APPEND;

    public wispym_tmpEIAQ0VBD_15() {
        this(new ArgumentListProcessor(null, 0, new ArgumentListProcessor.OptionalParam[0],
                                       new ArgumentListProcessor.KeywordParam[0], false, false,
                                       T));
    }

    // Binds the argument processor to this function once it exists.
    private wispym_tmpEIAQ0VBD_15(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }

    @Override
    public final LispObject execute(LispObject[] args) {
        LispObject[] vals = processArgs(args, null);
        LispThread thread = LispThread.currentThread();
        ClosureBinding[] ctx = this.ctx;
        // RCURRY's closure: the call-time arguments come first, so calling it with b, when a was
        // captured, gives (apply f (b a)).
        return thread.execute(APPLY_SYMBOL,
                              ctx[0].value,
                              thread.execute(APPEND_SYMBOL,
                                             vals[0], ctx[1].value));
    }
}
