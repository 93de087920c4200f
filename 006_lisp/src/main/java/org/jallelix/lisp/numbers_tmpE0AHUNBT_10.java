/*
 * Computes the variance of a sequence. The mean is the REDUCE sum with + divided by the length. A
 * second REDUCE, using a closure that captures this mean, sums the squared deviations starting
 * from 0. That sum is divided by the length, or by the length minus one when :BIASED is NIL. For
 * (1 2 3 4), the mean is 5/2 and the squared deviations sum to 5. This gives 5/4 when biased and
 * 5/3 when not.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ============================================================================
// variance (Function)
// ============================================================================
public final class numbers_tmpE0AHUNBT_10 extends CompiledClosure {
    /**
     * Template for the deviation step. Each call binds a copy of it to that call's mean through
     * makeCompiledClosure.
     */
    static final LispObject ACCUMULATOR = new numbers_tmpE0AHUNBT_11();
    static final Symbol LENGTH = Symbol.LENGTH;
    static final Symbol REDUCE = Symbol.REDUCE;
    static final Symbol INITIAL_VALUE = internKeyword("INITIAL-VALUE");
    static final LispInteger INT_ZERO = Fixnum.constants[0];
    static final LispInteger INT_ONE = Fixnum.constants[1];
    /**
     * Resolved from + in the constructor; it is a static field, so all instances share it.
     */
    static LispObject PLUS_FUNCTION;
    public numbers_tmpE0AHUNBT_10() {
        // One required parameter followed by the keyword :BIASED, whose default form is T.
        this(new ArgumentListProcessor(null, 1,
                        new ArgumentListProcessor.OptionalParam[] {},
                        new ArgumentListProcessor.KeywordParam[] {
                  new ArgumentListProcessor.KeywordParam(false, readObjectFromString("T"), internKeyword("BIASED"))
                        },
                        true, false, null));
    }

    private numbers_tmpE0AHUNBT_10(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
        PLUS_FUNCTION = Symbol.PLUS.getSymbolFunctionOrDie().resolve();
    }

    @Override
    public final LispObject execute(LispObject[] processedOptionals) {
        final ClosureBinding[] ctx = new ClosureBinding[1];
        // After processing, slot 0 holds the sequence and slot 1 holds the :BIASED value.
        processedOptionals = this.processArgs(processedOptionals, null);
        LispThread thread = LispThread.currentThread();
        LispObject sequence = processedOptionals[0];
        // An empty sequence makes this divide 0 by a length of 0, which signals a division error.
        LispObject arithmeticMean = thread.execute(REDUCE, PLUS_FUNCTION, sequence)
                .divideBy(thread.execute(LENGTH, sequence));
        ctx[0] = new ClosureBinding(arithmeticMean);
        CompiledClosure accumulator;
        Symbol reduce = REDUCE;
        accumulator = (CompiledClosure) ACCUMULATOR;
        ClosureBinding[] b = new ClosureBinding[1];
        // The closure gets its own one-slot binding array holding the mean.
        System.arraycopy(ctx, 0, b, 0, 1);
        accumulator = Lisp.makeCompiledClosure(accumulator, b);
        // :INITIAL-VALUE 0 is needed because, without it, REDUCE would use the first element
        // itself as the starting total, unsquared.
        LispObject rawVariance = thread.execute(reduce, accumulator, sequence, INITIAL_VALUE, INT_ZERO);
        // With :BIASED NIL, a one-element sequence divides by 1 - 1 = 0.
        return rawVariance.divideBy(thread.execute(LENGTH, sequence)
                                    .subtract((processedOptionals[1] != NIL ? INT_ZERO : INT_ONE)));
    }
}
