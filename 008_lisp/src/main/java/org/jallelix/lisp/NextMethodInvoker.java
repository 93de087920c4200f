/*
 * Calls the next method held in the closure's second binding, or signals an error through ERROR
 * when that binding is NIL. It passes the argument list it was given, or the list in the first
 * binding when the given list is NIL. The constructor links its argument processor back to this
 * object.
 */
package org.jallelix.lisp;

// Calls the next method with the given arguments, or the original ones when none are given.
public final class NextMethodInvoker extends CompiledClosure
{
  static final Symbol ERROR_SYMBOL =
    (Symbol) Symbol.ERROR;
  static final AbstractString NO_NEXT_METHOD_MESSAGE =
    new SimpleString("No next method for generic function.");

  public final LispObject execute(LispObject[] args)
  {
    args = processArgs(args, null);
    final LispThread thread = LispThread.currentThread();
    ClosureBinding[] ctx = this.ctx;

    // The NIL check must come first. Calling NIL as a function would fail, whereas this branch
    // reports a readable error message instead.
    if (ctx[1].value == Lisp.NIL) {
      return thread.execute(ERROR_SYMBOL, NO_NEXT_METHOD_MESSAGE);
    } else {
      LispObject next = ctx[1].value;
      LispObject applyNextToThis = args[0];
      // An empty list is NIL in Lisp, so an explicitly empty argument list also falls back to the
      // first binding. An empty list can never be forwarded.
      if (applyNextToThis == Lisp.NIL)
        applyNextToThis = ctx[0].value;
      // next receives one argument, the whole list, not the list's elements spread out.
      return thread.execute(next, applyNextToThis);
    }
  }

  public NextMethodInvoker()
  {
    this(new ArgumentListProcessor(null, 0, new ArgumentListProcessor.OptionalParam[] {},
                                   new ArgumentListProcessor.KeywordParam[] {},
                                   false, false, Lisp.T));
  }

  private NextMethodInvoker(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }
}
