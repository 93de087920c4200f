/*
 * Link function: the received instr and the NEXT value in context slot 2 go to RESOLVE-INSTR,
 * whose result replaces slot 2 in the shared binding and is returned.
 */
package org.jallelix.lisp;

public final class closure_tmpAQT4RJT8_37 extends CompiledClosure {
    static final Symbol RESOLVE_INSTR = Lisp.internInPackage("RESOLVE-INSTR", "LISPBUILDER-REGEX");

    public final LispObject execute(LispObject instr) {
        LispThread thread = LispThread.currentThread();
        ClosureBinding[] ctx = super.ctx;
        ctx[2].value = ((LispObject)RESOLVE_INSTR).execute(instr, ctx[2].value);
        // Drops leftover multiple values so exactly one value is returned.
        thread._values = null;
        return ctx[2].value;
    }

    public closure_tmpAQT4RJT8_37() {
        super(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
        getArgumentListProcessor().setFunction(this);
    }
}
