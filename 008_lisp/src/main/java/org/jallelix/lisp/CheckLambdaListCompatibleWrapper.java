/*
 * Method function whose nextEmfun argument is ignored. It spreads the method's argument list with
 * APPLY onto a single shared CheckLambdaListCompatibleClosure.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Method function: applies the lambda list congruence check to the method arguments.
public final class CheckLambdaListCompatibleWrapper extends CompiledPrimitive {

  private static final Symbol APPLY = Symbol.APPLY;

  @Override
  public LispObject execute(LispObject args, LispObject nextEmfun)
  {
    LispThread thread = LispThread.currentThread();
    return thread.execute(APPLY, CLOSURE, args);
  }

  public CheckLambdaListCompatibleWrapper()
  {
    super(NIL,
          readObjectFromString("(ARGS NEXT-EMFUN)"));
  }

  /**
   * One closure is built when the class loads and is reused by every call.
   */
  private static final LispObject CLOSURE =
    new CheckLambdaListCompatibleClosure();
}
