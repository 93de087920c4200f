/*
 * Registers a source transform for the PROMISE-BASE result accessor symbol. It calls
 * SYSTEM::SET-SOURCE-TRANSFORM with that symbol and a promise_tmpQKY53RCY_5 instance built once
 * when the class loads, and returns that call's result.
 */
package org.jallelix.lisp;

public final class promise_tmpQKY53RCY_4 extends CompiledPrimitive
{
  public promise_tmpQKY53RCY_4()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

  @Override
  public final LispObject execute()
  {
    return LispThread.currentThread().execute(setSourceTransformSymbol,
                                              baseResultSymbol,
                                              baseResultExpander);
  }

  private static final Symbol setSourceTransformSymbol = 
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  private static final Symbol baseResultSymbol = 
    Lisp.internInPackage("%%%%.PROMISE-BASE.RESULT", "LPARALLEL.PROMISE");
  private static final LispObject baseResultExpander = 
    new promise_tmpQKY53RCY_5();
}
