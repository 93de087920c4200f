/*
 * Rebuilds EXTRA_LAMBDA_3 over this closure's first four bindings and calls it with the argument
 * and T.
 */
package org.jallelix.lisp;

public final class parser2_tmpTDQRZPPP_74 extends CompiledClosure
{

  public final LispObject execute (LispObject arg)
  {
    final ClosureBinding[] ctx = this.ctx;
    CompiledClosure lfun = (CompiledClosure)parser2_tmpTDQRZPPP_72.EXTRA_LAMBDA_3;
    ClosureBinding[] binds = new ClosureBinding[4];
    // Only the binding references are copied, so both closures read and write the same variables,
    // and assignments made by EXTRA_LAMBDA_3 reach this closure's creator.
    System.arraycopy(ctx, 0, binds, 0, 4);
    lfun = Lisp.makeCompiledClosure(lfun, binds);
    return lfun.execute(arg, Lisp.T);
  }

  public parser2_tmpTDQRZPPP_74() {
      this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
  }

  private parser2_tmpTDQRZPPP_74(ArgumentListProcessor processor) {
      super(processor);
      processor.setFunction(this);
  }
}
