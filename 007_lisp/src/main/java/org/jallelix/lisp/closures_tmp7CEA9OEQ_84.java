/*
 * Chooses between two matchers by whether a numbered register has captured. The register index is
 * in context slot 0, the then matcher in slot 1 and the else matcher in slot 2, and both matchers
 * run from the same start position.
 */
package org.jallelix.lisp;

public final class closures_tmp7CEA9OEQ_84 extends CompiledClosure {
    static final Symbol REG_STARTS_SYMBOL = Lisp.internInPackage("*REG-STARTS*", "CL-PPCRE");

    @Override
    public final LispObject execute(LispObject startPos) {
        final LispThread thread = LispThread.currentThread();
        final ClosureBinding[] ctx = super.ctx;
        LispObject lispObject;
        // The length check comes first, so an index past the end of *REG-STARTS* picks the else
        // branch instead of reading out of range; with 3 registers, index 5 goes to else.
        if (ctx[0].value.intValue() < ((Fixnum)Symbol.LENGTH.execute(REG_STARTS_SYMBOL.symbolValue(thread))).value && REG_STARTS_SYMBOL.symbolValue(thread).SVREF(ctx[0].value.intValue()) != Lisp.NIL) {
            lispObject = ctx[1].value.execute(startPos);
        }
        else {
            lispObject = ctx[2].value.execute(startPos);
        }
        return lispObject;
    }

    public closures_tmp7CEA9OEQ_84() {
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0],
                new ArgumentListProcessor.KeywordParam[0], false, false, null));
    }

    private closures_tmp7CEA9OEQ_84(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
}
