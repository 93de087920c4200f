/*
 * Closure of five arguments that calls PARSER-COW with its second argument, the current *P-CAT*
 * value, its fifth argument, and finally the value captured in context slot 0. The first, third
 * and fourth arguments are ignored.
 */
package org.jallelix.lisp;

public final class transformer_tmpJE1MKS8D_59 extends CompiledClosure
{
  static final Symbol P_CAT;
  static final Symbol PARSER_COW;
  
  @Override
  public final LispObject execute(final LispObject arg1, final LispObject arg2, final LispObject arg3, final LispObject arg4, final LispObject arg5) {
    final LispThread currentThread = LispThread.currentThread();
    final ClosureBinding[] ctx = super.ctx;
    // *P-CAT* is read on each call, so the binding in force when TREE-NODE-APPLY invokes the
    // closure is the one used.
    return currentThread.execute(transformer_tmpJE1MKS8D_59.PARSER_COW, arg2, transformer_tmpJE1MKS8D_59.P_CAT.symbolValue(currentThread), arg5, ctx[0].value);
  }
  
  public transformer_tmpJE1MKS8D_59() {
    this(new ArgumentListProcessor(null, 5, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
  }
  
  private transformer_tmpJE1MKS8D_59(final ArgumentListProcessor processor) {
    super(processor);
    processor.setFunction(this);
  }
  
  static {
    PARSER_COW = Lisp.internInPackage("PARSER-COW", "FCDB");
    P_CAT = Lisp.internInPackage("*P-CAT*", "FCDB");
  }
}
