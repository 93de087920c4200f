/*
 * Closure that, given a key column and its index, returns the list (= column value), where value
 * is the element at that index in the fourth element of the captured tree; column B, index 1 and
 * values (1 2) yield (= B 2).
 */
package org.jallelix.lisp;

public final class transformer_tmpJE1MKS8D_48 extends CompiledClosure
{
  static final Symbol EQUALS;
  
  @Override
  public final LispObject execute(final LispObject arg1, final LispObject arg2) {
    final ClosureBinding[] ctx = super.ctx;
    return new Cons(transformer_tmpJE1MKS8D_48.EQUALS, new Cons(arg1, new Cons(ctx[0].value.NTH(3).NTH(arg2.intValue()))));
  }
  
  public transformer_tmpJE1MKS8D_48() {
    this(new ArgumentListProcessor(null, 2, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
  }
  
  private transformer_tmpJE1MKS8D_48(final ArgumentListProcessor processor) {
    super(processor);
    processor.setFunction(this);
  }
  
  static {
    EQUALS = Symbol.EQUALS;
  }
}
