package org.jallelix.lisp;

/**
 * Steps from the given position through *STRING* by ctx[1], offering each position to the
 * continuation in ctx[0]. After each offer it stops at the first character whose raw char value
 * differs from ctx[5]. No repeat count is read: the walk is bounded only by *END-POS* less ctx[1]
 * and ctx[3], and the continuation is tried once more where it stops.
 */
public final class repetition_closures_tmp5CBIGFON_82 extends CompiledClosure {
    static final Symbol SYM_STRING;
    static final Symbol SYM_END_POS = Lisp.internInPackage("*END-POS*", "CL-PPCRE");
    
    // Lazy repetition: offer each position to the continuation before consuming another match.
    @Override
    public final LispObject execute(final LispObject position) {
        final LispThread currentThread = LispThread.currentThread();
        final ClosureBinding[] ctx = this.ctx;
        final int start = position.intValue();
        // Example: *END-POS* 8, ctx[1] 1 and ctx[3] 0 give a limit of 8, so start 5 allows
        // positions 5, 6 and 7.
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
            // The casts require a LispCharacter in ctx[5] and an AbstractString in *STRING*.
            // Otherwise ClassCastException is thrown.
            if (((LispCharacter)ctx[5].value).value != ((AbstractString)SYM_STRING.symbolValue(currentThread)).charAt(i)) {
                break;
            }
        }
        currentThread._values = null;
        // The last call happens at the mismatch position or at limit, and its result is returned
        // even when NIL.
        return ctx[0].value.execute(LispInteger.getInstance(i));
    }
    
    public repetition_closures_tmp5CBIGFON_82() {
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
    }
    
    private repetition_closures_tmp5CBIGFON_82(final ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
    
    static {
        SYM_STRING = Lisp.internInPackage("*STRING*", "CL-PPCRE");
    }
}
