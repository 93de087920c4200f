/*
 * Closure that returns the zero-based position of its argument in the column list, the third
 * element of the tree held in context slot 0, comparing with EQUAL and giving NIL when the
 * argument is absent.
 */
package org.jallelix.lisp;

public final class transformer_tmpJE1MKS8D_47 extends CompiledClosure
{
  static final Symbol POSITION;
  static LispObject EQUAL_TEST_FUNCTION;
  static final Symbol TEST_KEYWORD;
  
  @Override
  public final LispObject execute(final LispObject arg1) {
    final LispThread currentThread = LispThread.currentThread();
    final ClosureBinding[] ctx = super.ctx;
    return currentThread.execute(transformer_tmpJE1MKS8D_47.POSITION, arg1, ctx[0].value.caddr(), transformer_tmpJE1MKS8D_47.TEST_KEYWORD, transformer_tmpJE1MKS8D_47.EQUAL_TEST_FUNCTION);
  }
  
  public transformer_tmpJE1MKS8D_47() {
    this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
  }
  
  private transformer_tmpJE1MKS8D_47(final ArgumentListProcessor processor) {
    super(processor);
    processor.setFunction(this);
    // The EQUAL function is resolved on each construction and stored in a static field that all
    // instances share.
    transformer_tmpJE1MKS8D_47.EQUAL_TEST_FUNCTION = Symbol.EQUAL.getSymbolFunctionOrDie().resolve();
  }
  
  static {
    POSITION = Symbol.POSITION;
    TEST_KEYWORD = Keyword.TEST;
  }
}
