package org.jallelix.lisp;

/**
 * Consumes as many ctx[1]-wide steps of *STRING* as allowed whose character is CHAR= to ctx[5]. It
 * then offers the positions to the continuation in ctx[0], from the farthest back down to the
 * start. It returns the first non-NIL answer, or NIL when none succeeds. Both loops share i, so
 * the backward pass begins exactly where the forward scan stopped.
 */
public final class repetition_closures_tmp5CBIGFON_8 extends CompiledClosure {
    static final Symbol SYM_STRING;
    static final Symbol SYM_CHAR_EQUAL;
    static final Symbol SYM_END_POS = Lisp.internInPackage("*END-POS*", "CL-PPCRE");
    
    // Greedy repetition: consume as many matches as allowed, then backtrack towards the start.
    @Override
    public final LispObject execute(final LispObject position) {
        final LispThread currentThread = LispThread.currentThread();
        final ClosureBinding[] ctx = this.ctx;
        final int start = position.intValue();
        final LispObject limit = SYM_END_POS.symbolValue(currentThread).subtract(ctx[1].value.intValue()).subtract(ctx[3].value.intValue()).incr();
        final LispObject candidate = LispInteger.getInstance(start + ctx[1].value.longValue() * ctx[2].value.longValue());
        // The bound is the smaller of start + ctx[1]*ctx[2] and *END-POS* - ctx[1] - ctx[3] + 1.
        // For example, start 2, ctx[1] 1, ctx[2] 3 and a limit of 8 give 5.
        final int upper = (candidate.isGreaterThanOrEqualTo(limit) ? limit : candidate).intValue();
        int i = start;
        // If upper is at or below start, nothing is consumed and only start itself is offered to
        // the continuation.
        while (i < upper) {
            if (SYM_CHAR_EQUAL.execute(ctx[5].value, SYM_STRING.symbolValue(currentThread).SCHAR(i)) == Lisp.NIL) {
                break;
            }
            i += ctx[1].value.intValue();
        }
        // With i stopped at 5 and ctx[1] 1, the positions 5, 4, 3 and 2 are tried in that order.
        // After 2, i falls below start and the loop ends.
        while (i >= start) {
            final LispObject result = ctx[0].value.execute(LispInteger.getInstance(i));
            currentThread._values = null;
            if (result != Lisp.NIL) {
                currentThread._values = null;
                return result;
            }
            i -= ctx[1].value.intValue();
        }
        currentThread._values = null;
        // Reached only when no position from the stopping point back to start let the continuation
        // succeed.
        return Lisp.NIL;
    }
    
    public repetition_closures_tmp5CBIGFON_8() {
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
    }
    
    private repetition_closures_tmp5CBIGFON_8(final ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
    
    static {
        SYM_CHAR_EQUAL = Symbol.CHAR_EQUAL;
        SYM_STRING = Lisp.internInPackage("*STRING*", "CL-PPCRE");
    }
}
