/*
 * Closure body for IGNORE-ARGS. It accepts any number of arguments, discards them, and calls the
 * captured function with none.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class wispym_tmpMQ60C4CQ_38
extends CompiledClosure
{
  public final LispObject execute(LispObject[] args)
  {
    args = this.processArgs(args, null);
    final LispThread thread = LispThread.currentThread();
    final ClosureBinding[] context = this.ctx;
    // A call with arguments (1 2) still runs the function with no arguments and returns its
    // result.
    return thread.execute(context[0].value);
  }

  public wispym_tmpMQ60C4CQ_38()
  {
    this(new ArgumentListProcessor(null, 0, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, T));
  }

  private wispym_tmpMQ60C4CQ_38(final ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }
}
