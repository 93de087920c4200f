/*
 * Computes the standard deviation as the SQRT of VARIANCE. The sequence and the :BIASED flag are
 * forwarded unchanged, and the default here is T, the same as VARIANCE's default. For (1 2 3 4),
 * the biased variance 5/4 gives about 1.118.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ============================================================================
// standard-deviation (Function)
// ============================================================================
public final class numbers_tmpE0AHUNBT_12 extends CompiledClosure {
    static final Symbol VARIANCE = internInPackage("VARIANCE", "ALEXANDRIA.0.DEV");
    static final Symbol SQRT = Symbol.SQRT;
    static final Symbol BIASED = internKeyword("BIASED");
    public numbers_tmpE0AHUNBT_12() {
        this(new ArgumentListProcessor(null, 1,
                        new ArgumentListProcessor.OptionalParam[] {},
                        new ArgumentListProcessor.KeywordParam[] {
                  new ArgumentListProcessor.KeywordParam(false, readObjectFromString("T"), internKeyword("BIASED"))
                        },
                        true, false, null));
    }

    private numbers_tmpE0AHUNBT_12(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }

    @Override
    public final LispObject execute(LispObject[] processedOptionals) {
        processedOptionals = this.processArgs(processedOptionals, null);
        LispThread thread = LispThread.currentThread();
        // The flag is always passed explicitly, even when it was defaulted here.
        LispObject variance = thread.execute(VARIANCE, processedOptionals[0],
                                             BIASED, processedOptionals[1]);
        thread._values = null;
        // For a ratio such as 5/4, SQRT returns a float.
        return thread.execute(SQRT, variance);
    }
}
