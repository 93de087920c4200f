/*
 * Reducing step for the variance: given the accumulator and an element, it returns the accumulator
 * plus the squared difference between the element and the mean that the caller placed in ctx[0].
 */
package org.jallelix.lisp;

public final class numbers_tmpE0AHUNBT_11 extends CompiledClosure {
  public numbers_tmpE0AHUNBT_11() {
    this(new ArgumentListProcessor(null, 2,
                                   new ArgumentListProcessor.OptionalParam[0],
                                   new ArgumentListProcessor.KeywordParam[0],
                                   false, false, null));
  }

  private numbers_tmpE0AHUNBT_11(ArgumentListProcessor processor) {
    super(processor);
    processor.setFunction(this);
  }

  static final Symbol EXPT = Symbol.EXPT;
  static final LispInteger TWO = Fixnum.constants[2];

  @Override
  public LispObject execute(LispObject arg1, LispObject arg2) {
    LispThread thread = LispThread.currentThread();
    ClosureBinding[] ctx = this.ctx;
    // With accumulator 1, element 3 and mean 2, this returns 1 + (3 - 2)^2 = 2.
    return arg1.add(thread.
                    execute(EXPT, arg2.subtract(ctx[0].value), TWO));
  }
}
