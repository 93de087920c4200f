/*
 * Registers a source transform for the cvar accessor symbol. It calls SYSTEM::SET-SOURCE-TRANSFORM
 * with that symbol and a promise_tmpQKY53RCY_31 expander, which is created once when the class
 * loads.
 */
package org.jallelix.lisp;

public final class promise_tmpQKY53RCY_30 extends CompiledPrimitive
{
  public promise_tmpQKY53RCY_30()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

  @Override
  public final LispObject execute()
  {
    return LispThread.currentThread().execute(setSourceTransformSymbol,
                                              cvarSymbol, cvarExpander);
  }

  private static final Symbol setSourceTransformSymbol = 
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  private static final Symbol cvarSymbol = 
    Lisp.internInPackage("%%%%.%PROMISE.CVAR", "LPARALLEL.PROMISE");
  private static final LispObject cvarExpander = new promise_tmpQKY53RCY_31();
}
