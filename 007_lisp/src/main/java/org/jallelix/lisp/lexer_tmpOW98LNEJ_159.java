/*
 * Returns the text of one numbered register: the index selects a (start . end) pair from the
 * vector in closure slot 9, and SUBSEQ cuts that range from the sequence in slot 0, while a pair
 * whose bounds are not both numbers gives NIL.
 */
package org.jallelix.lisp;

public final class lexer_tmpOW98LNEJ_159 extends CompiledClosure {
    static final Symbol SUBSEQ_SYMBOL;
    @Override
    public final LispObject execute(final LispObject lispObject) {
        final LispThread currentThread = LispThread.currentThread();
        final ClosureBinding[] ctx = super.ctx;
        // Register bounds are a (start . end) pair; both must be numbers to slice
        final LispObject start = ctx[9].value.SVREF(lispObject.intValue()).car();
        final LispObject end = ctx[9].value.SVREF(lispObject.intValue()).cdr();
        if (start.numberp() && end.numberp()) {
            // For the pair (2 . 5) on "SELECT" this returns "LEC".
            return currentThread.execute(lexer_tmpOW98LNEJ_159.SUBSEQ_SYMBOL, ctx[0].value, start, end);
        }
        return Lisp.NIL;
    }
    
    public lexer_tmpOW98LNEJ_159() {
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
    }
    
    private lexer_tmpOW98LNEJ_159(final ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
    
    static {
        SUBSEQ_SYMBOL = Symbol.SUBSEQ;
    }
}
