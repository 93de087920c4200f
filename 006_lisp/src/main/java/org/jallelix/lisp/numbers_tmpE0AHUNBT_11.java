/*
 * Serves as the two-argument step that REDUCE calls with the running total and one element. It
 * returns the total plus the square of the element's distance from the mean held in its first
 * closure binding. For example, total 1/4, element 4 and mean 5/2 give 1/4 + 9/4 = 5/2.
 */
package org.jallelix.lisp;

// ============================================================================
// Adds the squared deviation of an element from the closed-over mean
// ============================================================================
public final class numbers_tmpE0AHUNBT_11 extends CompiledClosure {
    static final Symbol EXPT = Symbol.EXPT;
    static final LispInteger INT_TWO = Fixnum.constants[2];
    public numbers_tmpE0AHUNBT_11() {
        this(new ArgumentListProcessor(null, 2,
                        new ArgumentListProcessor.OptionalParam[] { },
                        new ArgumentListProcessor.KeywordParam[] { },
                        false, false, null));
    }

    private numbers_tmpE0AHUNBT_11(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }

    @Override
    public final LispObject execute(LispObject arg1, LispObject arg2) {
        // The variance function fills this binding array, and slot 0 holds the mean.
        final ClosureBinding[] ctx = super.ctx;
        LispThread thread = LispThread.currentThread();
        return arg1.add(thread.execute(EXPT, arg2.subtract(ctx[0].value), INT_TWO));
    }
}
