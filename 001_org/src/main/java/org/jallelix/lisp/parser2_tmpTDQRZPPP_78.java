/*
 * One-argument closure that records a nested element of its argument in a binding shared with its
 * creator, then returns a one-element list holding the argument unchanged.
 */
package org.jallelix.lisp;

/**
 * Stores the CADADR of its argument in the first closure binding.
 */
public final class parser2_tmpTDQRZPPP_78 extends CompiledClosure
{
  final static Symbol CADADR_SYM = Symbol.CADADR;


  public final LispObject execute (LispObject pCols)
  {
    LispThread thread = LispThread.currentThread();
    final ClosureBinding[] ctx = this.ctx;
    // For an argument (A (B C)), CADADR walks cdr, car, cdr, car and yields C.
    LispObject first = thread.execute(CADADR_SYM, pCols);
    // Drops extra values from the CADADR call before the store.
    thread.clearValues();
    ctx[0].value = first;
    return new Cons(pCols);
  }

  public parser2_tmpTDQRZPPP_78()
  {
      this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
  }

  private parser2_tmpTDQRZPPP_78(ArgumentListProcessor processor)
  {
      super(processor);
      processor.setFunction(this);
  }

}
