/*
 * Closure that calls the next method held in context index 1 with an argument list. When that slot
 * is NIL, it signals an error with a fixed message instead.
 */
package org.jallelix.lisp;

public final class NoNextMethodError extends CompiledClosure
{
        static final Symbol ERROR_SYM = Symbol.ERROR;
  static final AbstractString NO_NEXT_METHOD_MESSAGE =
    new SimpleString("No next method for generic function.");
    
  @Override
  public final LispObject execute(LispObject[] args) {
      args = processArgs(args, null);
            final LispThread thread = LispThread.currentThread();
        // ctx[1] is the next-method function and ctx[0] the argument list, as bound by
        // ApplyWithNextMethod. CloseAppendTailAbortable calls this closure with no arguments,
        // which reaches the ctx[0] fallback.
        if (ctx[1].value == Lisp.NIL)
        return thread.execute(ERROR_SYM, NO_NEXT_METHOD_MESSAGE);
        else {
            // without explicit arguments the original ones are passed on
            LispObject nextArgs = args[0];
            if (nextArgs == Lisp.NIL)
                nextArgs = ctx[0].value;
            return thread.execute(ctx[1].value, nextArgs);
    }
  }
  
  public NoNextMethodError() {
    this(new ArgumentListProcessor(null, 0,
                                   new ArgumentListProcessor.OptionalParam[0],
                                   new ArgumentListProcessor.KeywordParam[0],
                                   false, false, Lisp.T));
  }

  private NoNextMethodError(ArgumentListProcessor alp) {
    super(alp);
    alp.setFunction(this);
  }
}
