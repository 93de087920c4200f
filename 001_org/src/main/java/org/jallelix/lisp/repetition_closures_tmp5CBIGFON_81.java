package org.jallelix.lisp;

/**
 * Walks forward from the given position through *STRING* by ctx[1]. It tries the continuation in
 * ctx[0] at each position before checking the character there against ctx[5]. The check compares
 * raw char values instead of calling CHAR=. Steps are capped by ctx[2] and by *END-POS* less
 * ctx[1] and ctx[3], and the continuation gets a final try at the stopping point.
 */
public final class repetition_closures_tmp5CBIGFON_81 extends CompiledClosure {
    static final Symbol SYM_STRING;
    static final Symbol SYM_END_POS = Lisp.internInPackage("*END-POS*", "CL-PPCRE");
    
    // Lazy repetition: offer each position to the continuation before consuming another match.
    @Override
    public final LispObject execute(final LispObject position) {
        final LispThread currentThread = LispThread.currentThread();
        final ClosureBinding[] ctx = this.ctx;
        final int start = position.intValue();
        // Example: *END-POS* 6, ctx[1] 1 and ctx[3] 1 give 6 - 1 - 1 + 1 = 5.
        final LispObject limit = SYM_END_POS.symbolValue(currentThread).subtract(ctx[1].value.intValue()).subtract(ctx[3].value.intValue()).incr();
        final LispObject candidate = LispInteger.getInstance(start + ctx[1].value.longValue() * ctx[2].value.longValue());
        // With start 1, ctx[1] 1 and ctx[2] 10, the candidate 11 exceeds the limit 5, so upper is
        // 5 and i visits 1 to 4.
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
            // The casts require ctx[5] to hold a LispCharacter and *STRING* to hold an
            // AbstractString. Any other type throws ClassCastException here.
            if (((LispCharacter)ctx[5].value).value != ((AbstractString)SYM_STRING.symbolValue(currentThread)).charAt(i)) {
                break;
            }
        }
        currentThread._values = null;
        // i is the mismatch position or the first position at or past upper. The continuation's
        // answer there is returned as is, NIL included.
        return ctx[0].value.execute(LispInteger.getInstance(i));
    }
    
    public repetition_closures_tmp5CBIGFON_81() {
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
    }
    
    private repetition_closures_tmp5CBIGFON_81(final ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
    
    static {
        SYM_STRING = Lisp.internInPackage("*STRING*", "CL-PPCRE");
    }
}
