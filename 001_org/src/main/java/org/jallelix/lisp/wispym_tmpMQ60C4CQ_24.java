/*
 * Closure body used by PR-SEPARATED. It prints the separator in ctx[0] and then its one argument
 * to the stream in ctx[1], both with PRINC, and returns the second PRINC's result.
 */
package org.jallelix.lisp;

public final class wispym_tmpMQ60C4CQ_24
extends CompiledClosure
{
  static final Symbol PRINC = Symbol.PRINC;

  public final LispObject execute(final LispObject first)
  {
    final LispThread thread = LispThread.currentThread();
    final ClosureBinding[] context = this.ctx;
    thread.execute(PRINC, context[0].value, context[1].value);
    return thread.execute(PRINC, first, context[1].value);
  }

  public wispym_tmpMQ60C4CQ_24()
  {
    this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
  }

  private wispym_tmpMQ60C4CQ_24(final ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }
}
