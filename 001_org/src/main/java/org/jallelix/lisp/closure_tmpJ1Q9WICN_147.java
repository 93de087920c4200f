/*
 * Match closure that tries to finish a whole match. It reads the overall span from slot 0 of
 * *REGS*. It lets *ACCEPTFN* decide whether to accept the span when that variable holds a function
 * or a symbol naming one, and accepts by default otherwise. On acceptance it throws to
 * CEASE-MATCHING the captured rc, the start offset, the match length and the registers vector. On
 * rejection it returns NIL.
 */
package org.jallelix.lisp;

public final class closure_tmpJ1Q9WICN_147 extends CompiledClosure {
    // Load time value   
    static final Symbol REGS_VAR = Lisp.internInPackage("*REGS*", "LISPBUILDER-REGEX");
    // Load time value   
    static final Symbol FUNCTIONP_SYM = Symbol.FUNCTIONP;
    // Load time value   
    static final Symbol ACCEPTFN_VAR = Lisp.internInPackage("*ACCEPTFN*", "LISPBUILDER-REGEX");
    // Load time value   
    static final Symbol FBOUNDP_SYM = Symbol.FBOUNDP;
    // Load time value   
    static final Symbol SYMBOL_FUNCTION_SYM = Symbol.SYMBOL_FUNCTION;
    // Load time value   
    static final Symbol CEASE_MATCHING = Lisp.internInPackage("CEASE-MATCHING", "LISPBUILDER-REGEX");
    // Load time value   
    static final LispInteger ZERO = Fixnum.constants[0];
    // Constructor   
    public closure_tmpJ1Q9WICN_147( ) {
        this(new ArgumentListProcessor(null, 1,
            new ArgumentListProcessor.OptionalParam[] {},
            new ArgumentListProcessor.KeywordParam[] {},
            false, false, null));
    }

    private closure_tmpJ1Q9WICN_147(ArgumentListProcessor processor) {
        super (processor);
        processor.setFunction(this);
    }
    
    public final LispObject execute(LispObject rc) {
        final LispThread lispThread = LispThread.currentThread();
        final ClosureBinding[] ctx = this.ctx;
        // Special var
        final Symbol regs = REGS_VAR;
        // body   
        final LispObject startOffset = regs.symbolValue(lispThread).SVREF(0).car(),
            endOffset = regs.symbolValue(lispThread).SVREF(0).cdr();
        // body   
        LispObject hasIt = FUNCTIONP_SYM.execute(ACCEPTFN_VAR.symbolValue(lispThread));
        // A non-function value still qualifies when it is a symbol that is fbound and whose
        // symbol-function is a function. Any other value leaves hasIt NIL.
        if(hasIt == Lisp.NIL) {
            // body   
            hasIt = LispObject.getInstance(ACCEPTFN_VAR.symbolValue(lispThread) instanceof Symbol) != Lisp.NIL
                ? FBOUNDP_SYM.execute(ACCEPTFN_VAR.symbolValue(lispThread)) != Lisp.NIL
                    ? FUNCTIONP_SYM.execute(SYMBOL_FUNCTION_SYM.execute(ACCEPTFN_VAR.symbolValue(lispThread)))
                    : Lisp.NIL
                    : Lisp.NIL;
        }
        // body   
        final LispObject res = hasIt != Lisp.NIL
            ? ACCEPTFN_VAR.symbolValue(lispThread).execute(
                startOffset,
                endOffset)
            : Lisp.T;
        lispThread._values = null;
        if(res != Lisp.NIL) {
            lispThread._values = null;
            lispThread.throwToTag(
                CEASE_MATCHING,
                lispThread.setValues(
                    ctx[0].value,
                    startOffset,
                    startOffset.numberp() && endOffset.numberp()
                        ? endOffset.subtract(startOffset)
                        : ZERO,
                    regs.symbolValue(lispThread)));
            return Lisp.NIL;
        }
        return Lisp.NIL;
    }
}
