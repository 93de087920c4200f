/*
 * Walks forward from the given position through *STRING* in steps of ctx[1]. At each position it
 * first asks the continuation in ctx[0] to finish the match, and only then checks that the
 * character there is CHAR= to ctx[5]. The walk is capped by ctx[2] steps and by *END-POS* less
 * ctx[1] and ctx[3]. The continuation gets one last try where the walk stops.
 */
package org.jallelix.lisp;

public final class repetition_closures_tmp5CBIGFON_79 extends CompiledClosure {
    static final Symbol SYM_STRING;
    static final Symbol SYM_CHAR_EQUAL;
    static final Symbol SYM_END_POS = Lisp.internInPackage("*END-POS*", "CL-PPCRE");
    
    // Lazy repetition: offer each position to the continuation before consuming another match.
    @Override
    public final LispObject execute(final LispObject position) {
        final LispThread currentThread = LispThread.currentThread();
        final ClosureBinding[] ctx = this.ctx;
        final int start = position.intValue();
        // Example: *END-POS* 10, ctx[1] 1 and ctx[3] 2 give a limit of 10 - 1 - 2 + 1 = 8.
        final LispObject limit = SYM_END_POS.symbolValue(currentThread).subtract(ctx[1].value.intValue()).subtract(ctx[3].value.intValue()).incr();
        // The product is formed in long, so a large ctx[2] cannot wrap int. Start 3, ctx[1] 1 and
        // ctx[2] 4 give 7, so upper is 7 and i visits 3 to 6.
        final LispObject candidate = LispInteger.getInstance(start + ctx[1].value.longValue() * ctx[2].value.longValue());
        final LispObject upper = candidate.isGreaterThanOrEqualTo(limit) ? limit : candidate;
        final int step = ctx[1].value.intValue();
        int i;
        for (i = start; !upper.isLessThanOrEqualTo(i); i += step) {
            final LispObject result = ctx[0].value.execute(LispInteger.getInstance(i));
            // Clears _values left by the continuation call so they do not travel with this
            // function's result.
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
        // Here i is either the position whose character failed the test or the first position at
        // or past upper. This result is returned even when it is NIL.
        return ctx[0].value.execute(LispInteger.getInstance(i));
    }
    
    public repetition_closures_tmp5CBIGFON_79() {
        // Both parameter arrays are empty, matching the single-argument execute.
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
    }
    
    private repetition_closures_tmp5CBIGFON_79(final ArgumentListProcessor processor) {
        super(processor);
        // The back-link needs this object, which exists only after super has run, so the private
        // constructor keeps one processor instance for both steps.
        processor.setFunction(this);
    }
    
    static {
        SYM_CHAR_EQUAL = Symbol.CHAR_EQUAL;
        SYM_STRING = Lisp.internInPackage("*STRING*", "CL-PPCRE");
    }
}
