package org.jallelix.lisp;

/**
 * Runs the then matcher in context slot 1 if the register whose index is in slot 0 has captured;
 * otherwise it runs the else matcher in slot 2. Both run with the same start position.
 */
public final class closures_tmp7CEA9OEQ_87 extends CompiledClosure {
    static final Symbol REG_STARTS_SYMBOL = Lisp.internInPackage("*REG-STARTS*", "CL-PPCRE");

    @Override
    public final LispObject execute(final LispObject lispObject) {
        final LispThread currentThread = LispThread.currentThread();
        final ClosureBinding[] ctx = super.ctx;
        LispObject execute;
        // Checking the index against the length of *REG-STARTS* first means an index beyond the
        // vector, such as 4 with 4 registers, takes the else branch instead of failing in SVREF.
        if (ctx[0].value.intValue() < ((Fixnum)Symbol.LENGTH.execute(REG_STARTS_SYMBOL.symbolValue(currentThread))).value && REG_STARTS_SYMBOL.symbolValue(currentThread).SVREF(ctx[0].value.intValue()) != Lisp.NIL) {
            execute = ctx[1].value.execute(lispObject);
        }
        else {
            execute = ctx[2].value.execute(lispObject);
        }
        return execute;
    }

    public closures_tmp7CEA9OEQ_87() {
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0],
                new ArgumentListProcessor.KeywordParam[0], false, false, null));
    }

    private closures_tmp7CEA9OEQ_87(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
}
