package org.jallelix.lisp;

/**
 * Repeats the fixed string in ctx[4] over *STRING*, advancing ctx[1] positions per copy. Before
 * each attempt to consume another copy, it calls the continuation in ctx[0]. Each copy is checked
 * character by character with CHAR=, and the first differing character ends the walk. Copies are
 * capped by ctx[2] and by *END-POS* less ctx[1] and ctx[3]. The continuation is called one final
 * time at the position where the walk stopped, and that answer is returned.
 */
public final class repetition_closures_tmp5CBIGFON_83 extends CompiledClosure {
    static final Symbol SYM_STRING;
    static final Symbol SYM_CHAR_EQUAL;
    static final Symbol SYM_END_POS = Lisp.internInPackage("*END-POS*", "CL-PPCRE");
    
    // Lazy repetition: offer each position to the continuation before consuming another match.
    @Override
    public final LispObject execute(final LispObject position) {
        final LispThread currentThread = LispThread.currentThread();
        final ClosureBinding[] ctx = this.ctx;
        final int start = position.intValue();
        // Example: *END-POS* 10, ctx[1] 3 and ctx[3] 0 give 10 - 3 - 0 + 1 = 8.
        final LispObject limit = SYM_END_POS.symbolValue(currentThread).subtract(ctx[1].value.intValue()).subtract(ctx[3].value.intValue()).incr();
        // Start 0, ctx[1] 3 and ctx[2] 2 give 6. That is below 8, so upper is 6 and n visits 0 and
        // 3.
        final LispObject candidate = LispInteger.getInstance(start + ctx[1].value.longValue() * ctx[2].value.longValue());
        final LispObject upper = candidate.isGreaterThanOrEqualTo(limit) ? limit : candidate;
        final int step = ctx[1].value.intValue();
        int n;
        for (n = start; !upper.isLessThanOrEqualTo(n); n += step) {
            final LispObject result = ctx[0].value.execute(LispInteger.getInstance(n));
            currentThread._values = null;
            if (result != Lisp.NIL) {
                currentThread._values = null;
                return result;
            }
            // ctx[4] is read as a string with SCHAR, so it must be at least ctx[1] characters
            // long.
            final LispObject value = ctx[4].value;
            // end and length both come from ctx[1], so exactly ctx[1] characters starting at n are
            // compared. Because n is below limit, n + ctx[1] stays at or before *END-POS* -
            // ctx[3].
            final int end = (int)(n + ctx[1].value.longValue());
            final int length = ctx[1].value.intValue();
            Symbol matched;
        compare:
            while (true) {
                int pos = n;
                if (pos < end) {
                    for (int i = 0; i < length; ++i) {
                        if (SYM_CHAR_EQUAL.execute(SYM_STRING.symbolValue(currentThread).SCHAR(pos), value.SCHAR(i)) == Lisp.NIL) {
                            currentThread._values = null;
                            matched = Lisp.NIL;
                            break compare;
                        }
                        // Ends the comparison once pos reaches end. For example, n 3 and ctx[1] 3
                        // compare positions 3, 4 and 5 against ctx[4] positions 0, 1 and 2.
                        if (++pos >= end) {
                            break;
                        }
                    }
                }
                currentThread._values = null;
                matched = Lisp.T;
                break;
            }
            // A failed copy leaves n at that copy's start, which is where the final continuation
            // call is made.
            if (matched == Lisp.NIL) {
                break;
            }
        }
        currentThread._values = null;
        // The result is returned unchanged, whether or not it is NIL.
        return ctx[0].value.execute(LispInteger.getInstance(n));
    }
    
    public repetition_closures_tmp5CBIGFON_83() {
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
    }
    
    private repetition_closures_tmp5CBIGFON_83(final ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
    
    static {
        SYM_CHAR_EQUAL = Symbol.CHAR_EQUAL;
        SYM_STRING = Lisp.internInPackage("*STRING*", "CL-PPCRE");
    }
}
