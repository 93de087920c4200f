/*
 * Closure body for ADD-ARG. It takes any number of arguments, drops the last with BUTLAST, and
 * applies the captured function to the rest.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class wispym_tmpMQ60C4CQ_34
extends CompiledClosure
{
  static final Symbol APPLY = Symbol.APPLY;
  static final Symbol BUTLAST = Symbol.BUTLAST;

  public final LispObject execute(LispObject[] args)
  {
    args = this.processArgs(args, null);
    final LispThread thread = LispThread.currentThread();
    final ClosureBinding[] context = this.ctx;
    final LispObject function = context[0].value;
    // Arguments (1 2 3) become (1 2); with no arguments, BUTLAST of NIL gives NIL, so the function
    // is called with none.
    final LispObject rest = thread.execute(BUTLAST, args[0]);
    thread._values = null;
    return thread.execute(APPLY, function, rest);
  }

  public wispym_tmpMQ60C4CQ_34()
  {
    this(new ArgumentListProcessor(null, 0, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, T));
  }

  private wispym_tmpMQ60C4CQ_34(final ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }
}
