/*
 * A one-argument closure that calls FCDB::RANGE-MAX on the second element of its argument and
 * returns T or NIL depending on whether that result is less than the value held in its first
 * captured binding.
 */
package org.jallelix.lisp;

public final class table_versions_tmpFFVM79XR_5 extends CompiledClosure {
    static final Symbol RANGE_MAX_SYMBOL
    = Lisp.internInPackage("RANGE-MAX", "FCDB");
        @Override
        public final LispObject execute(LispObject arg1) {
            final LispThread thread = LispThread.currentThread();
            final ClosureBinding[] ctx = super.ctx;
            final LispObject obj = thread.execute(RANGE_MAX_SYMBOL, arg1.cadr());
            // The closure must be built with at least one binding, because slot 0 supplies the
            // value that the result is compared against.
            final LispObject obj2 = ctx[0].value;
            thread._values = null;
            return obj.IS_LT(obj2);
        }
    
    public table_versions_tmpFFVM79XR_5() {
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
    }

    // The argument processor must know the function it belongs to.
    private table_versions_tmpFFVM79XR_5(final ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
}
