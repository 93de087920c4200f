package org.jallelix.lisp;

/**
 * Steps from the given position through *STRING* by ctx[1]. It gives the continuation in ctx[0] a
 * try at each position before testing the character there with the function in ctx[6]. The first
 * character for which that function returns NIL ends the walk. The walk is capped by ctx[2] steps
 * and by *END-POS* less ctx[1] and ctx[3]. The continuation is called once more where the walk
 * stops, and its answer is returned.
 */
public final class repetition_closures_tmp5CBIGFON_87 extends CompiledClosure {
    static final Symbol SYM_STRING;
    static final Symbol SYM_END_POS = Lisp.internInPackage("*END-POS*", "CL-PPCRE");
    
    // Lazy repetition: offer each position to the continuation before consuming another match.
    @Override
    public final LispObject execute(final LispObject position) {
        final LispThread currentThread = LispThread.currentThread();
        final ClosureBinding[] ctx = this.ctx;
        final int start = position.intValue();
        // Example: *END-POS* 10, ctx[1] 1 and ctx[3] 0 give 10 - 1 - 0 + 1 = 10.
        final LispObject limit = SYM_END_POS.symbolValue(currentThread).subtract(ctx[1].value.intValue()).subtract(ctx[3].value.intValue()).incr();
        // Start 4, ctx[1] 1 and ctx[2] 3 give 7, below 10, so upper is 7 and i visits 4, 5 and 6.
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
            // ctx[6] is called with the character at i, and any non-NIL result counts as a match.
            final LispObject test = ctx[6].value.execute(SYM_STRING.symbolValue(currentThread).SCHAR(i));
            // Clears values the test function may have left on the thread.
            currentThread._values = null;
            if (test == Lisp.NIL) {
                break;
            }
        }
        currentThread._values = null;
        // i is the first rejected position or the first position at or past upper. The result is
        // returned even when NIL.
        return ctx[0].value.execute(LispInteger.getInstance(i));
    }
    
    public repetition_closures_tmp5CBIGFON_87() {
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
    }
    
    private repetition_closures_tmp5CBIGFON_87(final ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
    
    static {
        SYM_STRING = Lisp.internInPackage("*STRING*", "CL-PPCRE");
    }
}
