/*
 * Steps from the given position through *STRING* by ctx[1]. At each position it offers the
 * continuation in ctx[0] a chance before testing the character there against ctx[5] with CHAR=,
 * and it stops at the first mismatch. No repeat count is read: only *END-POS* less ctx[1] and
 * ctx[3] bounds the walk. The continuation is tried once more at the stopping point.
 */
package org.jallelix.lisp;

public final class repetition_closures_tmp5CBIGFON_80 extends CompiledClosure {
    static final Symbol SYM_STRING;
    static final Symbol SYM_CHAR_EQUAL;
    static final Symbol SYM_END_POS = Lisp.internInPackage("*END-POS*", "CL-PPCRE");
    
    // Lazy repetition: offer each position to the continuation before consuming another match.
    @Override
    public final LispObject execute(final LispObject position) {
        final LispThread currentThread = LispThread.currentThread();
        final ClosureBinding[] ctx = this.ctx;
        final int start = position.intValue();
        // Example: *END-POS* 12, ctx[1] 1 and ctx[3] 0 give a limit of 12, so from start 9 the
        // positions 9, 10 and 11 can be tried.
        final LispObject limit = SYM_END_POS.symbolValue(currentThread).subtract(ctx[1].value.intValue()).subtract(ctx[3].value.intValue()).incr();
        final int step = ctx[1].value.intValue();
        int i;
        // i must stay below limit. SCHAR(i) is read only after the continuation has declined
        // position i.
        for (i = start; !limit.isLessThanOrEqualTo(i); i += step) {
            final LispObject result = ctx[0].value.execute(LispInteger.getInstance(i));
            // Drops any extra values left on the thread by the continuation call.
            currentThread._values = null;
            if (result != Lisp.NIL) {
                currentThread._values = null;
                return result;
            }
            if (SYM_CHAR_EQUAL.execute(ctx[5].value, SYM_STRING.symbolValue(currentThread).SCHAR(i)) == Lisp.NIL) {
                break;
            }
        }
        currentThread._values = null;
        // The final call is made at the mismatch position or at the first position at or past
        // limit. Its result is returned even when NIL.
        return ctx[0].value.execute(LispInteger.getInstance(i));
    }
    
    public repetition_closures_tmp5CBIGFON_80() {
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
    }
    
    private repetition_closures_tmp5CBIGFON_80(final ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
    
    static {
        SYM_CHAR_EQUAL = Symbol.CHAR_EQUAL;
        SYM_STRING = Lisp.internInPackage("*STRING*", "CL-PPCRE");
    }
}
