/*
 * Closure body for INS-ARG. It takes any number of arguments and applies the captured function to
 * all but the first.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class wispym_tmpMQ60C4CQ_36
extends CompiledClosure
{
  static final Symbol APPLY = Symbol.APPLY;

  public final LispObject execute(LispObject[] args)
  {
    args = this.processArgs(args, null);
    final LispThread thread = LispThread.currentThread();
    final ClosureBinding[] context = this.ctx;
    // Arguments (a b c) produce a call of the function with b and c.
    return thread.execute(APPLY, context[0].value, args[0].cdr());
  }

  public wispym_tmpMQ60C4CQ_36()
  {
    this(new ArgumentListProcessor(null, 0, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, T));
  }

  private wispym_tmpMQ60C4CQ_36(final ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }
}
