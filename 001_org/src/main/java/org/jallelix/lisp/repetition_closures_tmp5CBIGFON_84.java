package org.jallelix.lisp;

/**
 * Repeats the fixed string in ctx[4] over *STRING*, advancing ctx[1] positions per copy. At each
 * copy boundary it first lets the continuation in ctx[0] try to finish the match. Copies are
 * compared character by character with CHAR=, and a mismatch stops the walk. No repeat count is
 * read: only *END-POS* less ctx[1] and ctx[3] bounds it, and the continuation gets one last call
 * at the stopping position.
 */
public final class repetition_closures_tmp5CBIGFON_84 extends CompiledClosure {
    static final Symbol SYM_STRING;
    static final Symbol SYM_CHAR_EQUAL;
    static final Symbol SYM_END_POS = Lisp.internInPackage("*END-POS*", "CL-PPCRE");
    
    // Lazy repetition: offer each position to the continuation before consuming another match.
    @Override
    public final LispObject execute(final LispObject position) {
        final LispThread currentThread = LispThread.currentThread();
        final ClosureBinding[] ctx = this.ctx;
        final int start = position.intValue();
        // Example: *END-POS* 9, ctx[1] 2 and ctx[3] 1 give 9 - 2 - 1 + 1 = 7, so from start 1 the
        // copies may begin at 1, 3 and 5.
        final LispObject limit = SYM_END_POS.symbolValue(currentThread).subtract(ctx[1].value.intValue()).subtract(ctx[3].value.intValue()).incr();
        final int step = ctx[1].value.intValue();
        int i;
        for (i = start; !limit.isLessThanOrEqualTo(i); i += step) {
            final LispObject result = ctx[0].value.execute(LispInteger.getInstance(i));
            currentThread._values = null;
            if (result != Lisp.NIL) {
                currentThread._values = null;
                return result;
            }
            // ctx[4] is indexed from 0 with SCHAR for ctx[1] characters, so it must hold at least
            // that many.
            final LispObject value = ctx[4].value;
            // Since i is below limit, i + ctx[1] does not pass *END-POS* - ctx[3], so SCHAR(pos)
            // stays within the region the limit allows.
            final int end = (int)(i + ctx[1].value.longValue());
            final int length = ctx[1].value.intValue();
            Symbol matched;
        compare:
            while (true) {
                int pos = i;
                if (pos < end) {
                    for (int j = 0; j < length; ++j) {
                        if (SYM_CHAR_EQUAL.execute(SYM_STRING.symbolValue(currentThread).SCHAR(pos), value.SCHAR(j)) == Lisp.NIL) {
                            currentThread._values = null;
                            matched = Lisp.NIL;
                            break compare;
                        }
                        // Stops after ctx[1] characters. For example, i 3 and ctx[1] 2 compare
                        // positions 3 and 4.
                        if (++pos >= end) {
                            break;
                        }
                    }
                }
                currentThread._values = null;
                matched = Lisp.T;
                break;
            }
            // On a failed copy the walk ends with i at that copy's start.
            if (matched == Lisp.NIL) {
                break;
            }
        }
        currentThread._values = null;
        // The final continuation answer is returned even when NIL.
        return ctx[0].value.execute(LispInteger.getInstance(i));
    }
    
    public repetition_closures_tmp5CBIGFON_84() {
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
    }
    
    private repetition_closures_tmp5CBIGFON_84(final ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
    
    static {
        SYM_CHAR_EQUAL = Symbol.CHAR_EQUAL;
        SYM_STRING = Lisp.internInPackage("*STRING*", "CL-PPCRE");
    }
}
