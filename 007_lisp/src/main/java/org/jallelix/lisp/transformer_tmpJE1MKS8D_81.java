/*
 * Closure that records the second element of a node's second element in the first captured
 * binding, then passes the node on wrapped in a one-element list.
 */
package org.jallelix.lisp;

public final class transformer_tmpJE1MKS8D_81 extends CompiledClosure
{
  final static Symbol CADADR_SYM = Symbol.CADADR;

  @Override
      public final LispObject execute(final LispObject node) {
    // store (cadadr node) in the captured binding and return the node wrapped in a list
    LispThread thread = LispThread.currentThread();
    final CompiledClosure closure = this;
    closure.ctx[0].value = thread.execute(CADADR_SYM, node);
    // Drops any extra values left by the call, so they do not travel with the returned list.
    thread.clearValues();
    return new Cons(node);
  }

  public transformer_tmpJE1MKS8D_81()
  {
    this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[]{}, new ArgumentListProcessor.KeywordParam[]{}, false, false, null));
  }

  private transformer_tmpJE1MKS8D_81(final ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }
}
