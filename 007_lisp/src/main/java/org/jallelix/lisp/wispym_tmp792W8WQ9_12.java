/*
 * Works like the appending closure in wispym_tmp792W8WQ9_10, except that the call's list in
 * values[0] goes before the captured list in slot 1. With f and (1 2) captured, call values of (3
 * 4) apply f to (3 4 1 2). This is the closure that wispym_tmp792W8WQ9_11 returns.
 */
package org.jallelix.lisp;

public final class wispym_tmp792W8WQ9_12 extends CompiledClosure {
    static final Symbol APPLY_SYM;

    static final Symbol APPEND_SYM;

    @Override
    public final LispObject execute(LispObject[] args) {
        LispObject[] values = processArgs(args, null);
        LispThread thread = LispThread.currentThread();
        ClosureBinding[] context = this.ctx;
        // APPEND's argument order decides whether the new values come before or after the captured
        // ones, so swapping these arguments changes the meaning.
        LispObject appended = thread.execute(APPEND_SYM, values[0], context[1].value);
        return thread.execute(APPLY_SYM, context[0].value, appended);
    }

    public wispym_tmp792W8WQ9_12() {
        this(new ArgumentListProcessor(null, 0, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, Lisp.T));
    }

    private wispym_tmp792W8WQ9_12(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }

    static  {
        APPLY_SYM = Symbol.APPLY;
        APPEND_SYM = Symbol.APPEND;
    }
}
