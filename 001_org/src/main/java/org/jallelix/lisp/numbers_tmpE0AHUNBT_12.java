/*
 * Computes the standard deviation of SEQUENCE as the square root of ALEXANDRIA's VARIANCE. The
 * BIASED flag, which defaults to true here, is passed straight through, so it decides whether the
 * variance divides by n or by n-1.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class numbers_tmpE0AHUNBT_12 extends CompiledClosure {
  public numbers_tmpE0AHUNBT_12() {
    this(new ArgumentListProcessor(null, 1,
                                   new ArgumentListProcessor.OptionalParam[0],
                                   new ArgumentListProcessor.KeywordParam[] {
                                     new ArgumentListProcessor.KeywordParam(false, readObjectFromString("T"), internKeyword("BIASED"))
                                   },
                                   true, false, null));
  }

  private numbers_tmpE0AHUNBT_12(ArgumentListProcessor processor) {
    super(processor);
    processor.setFunction(this);
  }

  static final Symbol SQRT = Symbol.SQRT;

  static final Symbol VARIANCE =
    internInPackage("VARIANCE", "ALEXANDRIA.0.DEV");

  static final Symbol BIASED_KEYWORD = internKeyword("BIASED");

  @Override
  public LispObject execute(LispObject[] args) {
    /* SEQUENCE, BIASED */
    final LispObject[] _v = processArgs(args, null);
    LispThread thread = LispThread.currentThread();
    {
      LispObject result = _v[0];
      // For (1 2 3), the biased variance 2/3 gives a root near 0.816; with BIASED NIL the variance
      // is 1, so the root is 1.
      return thread.
        execute(SQRT,
                thread.
                execute(VARIANCE, result, BIASED_KEYWORD, _v[1]));
    }
  }
}
