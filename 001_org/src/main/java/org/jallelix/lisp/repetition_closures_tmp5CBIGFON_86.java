package org.jallelix.lisp;

/**
 * Repeats the fixed string in ctx[4] over *STRING* in copies of ctx[1] characters. It offers each
 * copy boundary to the continuation in ctx[0] before comparing the next copy by raw char values.
 * No repeat count is read: *END-POS* less ctx[1] and ctx[3] alone bounds the walk. The first copy
 * that differs stops it, and the continuation is called once more there.
 */
public final class repetition_closures_tmp5CBIGFON_86 extends CompiledClosure {
    static final Symbol SYM_STRING;
    static final Symbol SYM_END_POS = Lisp.internInPackage("*END-POS*", "CL-PPCRE");
    
    // Lazy repetition: offer each position to the continuation before consuming another match.
    @Override
    public final LispObject execute(final LispObject position) {
        final LispThread currentThread = LispThread.currentThread();
        final ClosureBinding[] ctx = this.ctx;
        final int start = position.intValue();
        // Example: *END-POS* 7, ctx[1] 2 and ctx[3] 1 give 7 - 2 - 1 + 1 = 5, so from start 0
        // copies may begin at 0, 2 and 4.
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
            // Both ctx[4] and *STRING* are cast to AbstractString in the inner loop, so other
            // types throw ClassCastException there.
            final LispObject value = ctx[4].value;
            // Since i stays below limit, the copy's last index, end - 1, is at most *END-POS* -
            // ctx[3] - 1.
            final int end = (int)(i + ctx[1].value.longValue());
            final int length = ctx[1].value.intValue();
            Symbol matched;
        compare:
            while (true) {
                int pos = i;
                // pos walks *STRING* while j walks ctx[4]. Either reaching its bound ends the copy
                // as a match.
                for (int j = 0; pos < end; ++pos, ++j) {
                    if (j >= length) {
                        break;
                    }
                    if (((AbstractString)SYM_STRING.symbolValue(currentThread)).charAt(pos) != ((AbstractString)value).charAt(j)) {
                        currentThread._values = null;
                        matched = Lisp.NIL;
                        break compare;
                    }
                }
                currentThread._values = null;
                matched = Lisp.T;
                break;
            }
            // A differing character ends the repetition with i at that copy's start.
            if (matched == Lisp.NIL) {
                break;
            }
        }
        currentThread._values = null;
        // The continuation's answer at the stopping position is returned unchanged, NIL included.
        return ctx[0].value.execute(LispInteger.getInstance(i));
    }
    
    public repetition_closures_tmp5CBIGFON_86() {
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
    }
    
    private repetition_closures_tmp5CBIGFON_86(final ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
    
    static {
        SYM_STRING = Lisp.internInPackage("*STRING*", "CL-PPCRE");
    }
}
