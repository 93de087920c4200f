package org.jallelix.lisp;

/**
 * Repeats the fixed string in ctx[4] over *STRING* in copies of ctx[1] characters. It calls the
 * continuation in ctx[0] at each copy boundary before checking the next copy. Characters are
 * compared as raw char values through AbstractString casts, not with CHAR=. The walk is capped by
 * ctx[2] copies and by *END-POS* less ctx[1] and ctx[3]. The continuation is called once more at
 * the stopping position, and its answer is returned.
 */
public final class repetition_closures_tmp5CBIGFON_85 extends CompiledClosure {
    static final Symbol SYM_STRING;
    static final Symbol SYM_END_POS = Lisp.internInPackage("*END-POS*", "CL-PPCRE");
    
    // Lazy repetition: offer each position to the continuation before consuming another match.
    @Override
    public final LispObject execute(final LispObject position) {
        final LispThread currentThread = LispThread.currentThread();
        final ClosureBinding[] ctx = this.ctx;
        final int start = position.intValue();
        // Example: *END-POS* 11, ctx[1] 2 and ctx[3] 0 give 11 - 2 - 0 + 1 = 10.
        final LispObject limit = SYM_END_POS.symbolValue(currentThread).subtract(ctx[1].value.intValue()).subtract(ctx[3].value.intValue()).incr();
        // Start 0, ctx[1] 2 and ctx[2] 3 give 6, below the limit 10, so upper is 6 and i visits 0,
        // 2 and 4.
        final LispObject candidate = LispInteger.getInstance(start + ctx[1].value.longValue() * ctx[2].value.longValue());
        final LispObject upper = candidate.isGreaterThanOrEqualTo(limit) ? limit : candidate;
        final int step = ctx[1].value.intValue();
        int i;
        for (i = start; !upper.isLessThanOrEqualTo(i); i += step) {
            final LispObject result = ctx[0].value.execute(LispInteger.getInstance(i));
            currentThread._values = null;
            if (result != Lisp.NIL) {
                currentThread._values = null;
                return result;
            }
            // Cast to AbstractString below, so ctx[4] must hold a string or the comparison throws
            // ClassCastException.
            final LispObject value = ctx[4].value;
            // With i below upper, and upper no greater than limit, i + ctx[1] cannot pass
            // *END-POS* - ctx[3].
            final int end = (int)(i + ctx[1].value.longValue());
            final int length = ctx[1].value.intValue();
            Symbol matched;
        compare:
            while (true) {
                int pos = i;
                // pos and j advance together. The loop ends when pos reaches end or j reaches
                // length, and since both come from ctx[1] these happen together.
                for (int j = 0; pos < end; ++pos, ++j) {
                    if (j >= length) {
                        break;
                    }
                    // Raw char comparison. The cast also requires *STRING* to hold an
                    // AbstractString.
                    if (((AbstractString)SYM_STRING.symbolValue(currentThread)).charAt(pos) != ((AbstractString)value).charAt(j)) {
                        currentThread._values = null;
                        matched = Lisp.NIL;
                        break compare;
                    }
                }
                // Reached when every character of the copy matched, including when ctx[1] is 0 and
                // nothing was compared.
                currentThread._values = null;
                matched = Lisp.T;
                break;
            }
            if (matched == Lisp.NIL) {
                break;
            }
        }
        currentThread._values = null;
        // i is the start of the failed copy or the first boundary at or past upper. The answer is
        // returned even if NIL.
        return ctx[0].value.execute(LispInteger.getInstance(i));
    }
    
    public repetition_closures_tmp5CBIGFON_85() {
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
    }
    
    private repetition_closures_tmp5CBIGFON_85(final ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
    
    static {
        SYM_STRING = Lisp.internInPackage("*STRING*", "CL-PPCRE");
    }
}
