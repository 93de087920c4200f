/*
 * When called, appends the list in values[0] after the list captured in slot 1, then APPLYs the
 * function captured in slot 0 to the combined list. For example, with slot 0 holding a function f
 * and slot 1 holding (1 2), a call whose values[0] is (3 4) applies f to (1 2 3 4).
 */
package org.jallelix.lisp;

public final class wispym_tmp792W8WQ9_10 extends CompiledClosure {
    static final Symbol APPLY_SYM;

    static final Symbol APPEND_SYM;

    @Override
    public final LispObject execute(LispObject[] args) {
        LispObject[] values = processArgs(args, null);
        LispThread thread = LispThread.currentThread();
        ClosureBinding[] context = this.ctx;
        LispObject appended = thread.execute(APPEND_SYM, context[1].value, values[0]);
        // APPLY's last argument must be a list, which is why the appended list is passed rather
        // than separate arguments.
        return thread.execute(APPLY_SYM, context[0].value, appended);
    }

    public wispym_tmp792W8WQ9_10() {
        this(new ArgumentListProcessor(null, 0, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, Lisp.T));
    }

    private wispym_tmp792W8WQ9_10(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }

    static  {
        APPLY_SYM = Symbol.APPLY;
        APPEND_SYM = Symbol.APPEND;
    }
}
