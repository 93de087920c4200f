/*
 * Runs the next function held in the closure's binding ctx[1], or signals an error with the
 * message below when that binding is NIL. The first processed argument is passed on; when it is
 * NIL, the value in binding ctx[0] is passed instead.
 */
package org.jallelix.lisp;

public final class ptree_tmpP1QVPN7W_4 extends CompiledClosure
{
  // Constants.
  static final AbstractString STR_NO_NEXT_METHOD
    = new SimpleString("No next method for generic function.");
  static final Symbol SYM_ERROR = Symbol.ERROR;

  // Arity.
  public ptree_tmpP1QVPN7W_4()
  {
    this(new ArgumentListProcessor(null, 0, new ArgumentListProcessor.OptionalParam[0],
                                   new ArgumentListProcessor.KeywordParam[0],
                                   false, false, Lisp.T));
  }

  private ptree_tmpP1QVPN7W_4(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }

  public final LispObject execute(LispObject[] args)
  {
    // Processes the args.
    args = processArgs(args, null);

    // Evaluates the first form.
    LispThread thread = LispThread.currentThread();
    ClosureBinding[] ctx = this.ctx;
    // A NIL binding means there is no function to call, so ERROR is signalled with the fixed
    // message.
    if (ctx[1].value == Lisp.NIL)
      {
        return thread.execute(SYM_ERROR, STR_NO_NEXT_METHOD);
      }
    else
      {
        LispObject fn = ctx[1].value;
        LispObject arg = args[0];
        // Falls back to the captured ctx[0] value only when the caller passed NIL.
        if (arg == Lisp.NIL)
          arg = ctx[0].value;
        return thread.execute(fn, arg);
      }
  }

}
