package org.jallelix.lisp;

/**
 * Link function: replaces NEXT in shared slot 2 with its resolved instruction.
 */
public final class closure_tmpAQT4RJT8_41 extends CompiledClosure {
    static final Symbol RESOLVE_INSTR = Lisp.internInPackage("RESOLVE-INSTR", "LISPBUILDER-REGEX");

    public final LispObject execute(LispObject instr) {
        LispThread thread = LispThread.currentThread();
        ClosureBinding[] ctx = super.ctx;
        // The update must go to the binding, not a copy, so the matchers see it.
        ctx[2].value = ((LispObject)RESOLVE_INSTR).execute(instr, ctx[2].value);
        thread._values = null;
        return ctx[2].value;
    }

    public closure_tmpAQT4RJT8_41() {
        super(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
        getArgumentListProcessor().setFunction(this);
    }
}
