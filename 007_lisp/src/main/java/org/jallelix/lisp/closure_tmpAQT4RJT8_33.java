/*
 * Link function for a compiled closure: RESOLVE-INSTR gets the received instr and the value in
 * context slot 1, and its result is written back into that shared binding and returned.
 */
package org.jallelix.lisp;

public final class closure_tmpAQT4RJT8_33 extends CompiledClosure {
    static final Symbol RESOLVE_INSTR = Lisp.internInPackage("RESOLVE-INSTR", "LISPBUILDER-REGEX");

    public final LispObject execute(LispObject instr) {
        LispThread thread = LispThread.currentThread();
        ClosureBinding[] ctx = super.ctx;
        ctx[1].value = ((LispObject)RESOLVE_INSTR).execute(instr, ctx[1].value);
        // Drops leftover multiple values so the caller sees exactly one value.
        thread._values = null;
        return ctx[1].value;
    }

    public closure_tmpAQT4RJT8_33() {
        super(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
        getArgumentListProcessor().setFunction(this);
    }
}
