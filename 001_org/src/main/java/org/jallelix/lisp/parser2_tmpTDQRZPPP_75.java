/*
 * Counterpart of parser2_tmpTDQRZPPP_74 that rebuilds EXTRA_LAMBDA_3 over the same four bindings
 * but passes NIL instead of T.
 */
package org.jallelix.lisp;

public final class parser2_tmpTDQRZPPP_75 extends CompiledClosure
{

  public final LispObject execute (LispObject arg)
  { 
    final ClosureBinding[] ctx = this.ctx;
    // Shares the first four bindings with EXTRA_LAMBDA_3, the same way the T variant does.
    CompiledClosure lfun = (CompiledClosure)parser2_tmpTDQRZPPP_72.EXTRA_LAMBDA_3;
    ClosureBinding[] binds = new ClosureBinding[4];
    System.arraycopy(ctx, 0, binds, 0, 4);
    lfun = Lisp.makeCompiledClosure(lfun, binds);
    // The NIL flag is the only difference from parser2_tmpTDQRZPPP_74, so any change to how the
    // bindings are passed should be made in both classes.
    return lfun.execute(arg, Lisp.NIL);
  }

  public parser2_tmpTDQRZPPP_75() {
      this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
  }

  private parser2_tmpTDQRZPPP_75(ArgumentListProcessor processor) {
      super(processor);
      processor.setFunction(this);
  }
}
