/*
 * Computes the variance of SEQUENCE; the keyword BIASED defaults to true. The mean is computed
 * first and stored in a closure binding. REDUCE, starting from 0, then sums the squared deviations
 * using the numbers_tmpE0AHUNBT_11 closure over that binding. The sum is divided by n when BIASED
 * is true and by n-1 otherwise.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class numbers_tmpE0AHUNBT_10 extends CompiledClosure {
  public numbers_tmpE0AHUNBT_10() {
    this(new ArgumentListProcessor(null, 1,
                                   new ArgumentListProcessor.OptionalParam[0],
                                   new ArgumentListProcessor.KeywordParam[] {
                                     new ArgumentListProcessor.KeywordParam(false, readObjectFromString("T"), internKeyword("BIASED"))
                                   },
                                   true, false, null));
  }

  private numbers_tmpE0AHUNBT_10(ArgumentListProcessor processor) {
    super(processor);
    processor.setFunction(this);
  }

  static final Symbol REDUCE = Symbol.REDUCE;

  static LispObject PLUS_FUNCTION;

  static final Symbol LENGTH = Symbol.LENGTH;

  static final Symbol INITIAL_VALUE_KEYWORD = internKeyword("INITIAL-VALUE");
  static final LispInteger ZERO = Fixnum.constants[0];
  static final LispInteger ONE = Fixnum.constants[1];
  static final LispObject TERM_FUNCTION = new numbers_tmpE0AHUNBT_11();

  @Override
  public LispObject execute(LispObject[] args) {
    /* SEQUENCE, BIASED */
    final LispObject[] _v = processArgs(args, null);
    LispThread thread = LispThread.currentThread();
    {
      ClosureBinding b0 = new ClosureBinding(null);
      final ClosureBinding[] ctx = new ClosureBinding[] {
        b0
      };
      LispObject result = _v[0];
      // For (1 2 3), the sum 6 over length 3 gives a mean of 2, which is set in b0 before the
      // closure that reads it is created.
      b0.value = thread.execute(REDUCE, PLUS_FUNCTION, result)
        .divideBy(thread.
                  execute(LENGTH, result));
      // For (1 2 3), the squared deviations 1, 0 and 1 sum to 2; biased gives 2/3 and unbiased
      // gives 2/2 = 1. An empty sequence already divides by zero when computing the mean, and a
      // single element divides by zero here when BIASED is NIL.
      return thread.
        execute(REDUCE,
                makeCompiledClosure((CompiledClosure) TERM_FUNCTION, ctx),
                result,
                INITIAL_VALUE_KEYWORD, ZERO)
        .divideBy(thread.
                  execute(LENGTH, result)
                  .subtract((_v[1] != NIL)
                            ? ZERO
                            : ONE));
    }
  }

  static {
    // Resolved once at class initialisation, so every call uses the same + function object.
    PLUS_FUNCTION = Symbol.PLUS.getSymbolFunctionOrDie().resolve();
  }
}
