/*
 * Registers a source transform for the availablep accessor symbol. It hands
 * SYSTEM::SET-SOURCE-TRANSFORM the symbol and a promise_tmpQKY53RCY_36 expander, which is created
 * once at class load.
 */
package org.jallelix.lisp;

public final class promise_tmpQKY53RCY_35 extends CompiledPrimitive
{
  public promise_tmpQKY53RCY_35()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

  @Override
  public final LispObject execute()
  {
    return LispThread.currentThread().execute(setSourceTransformSymbol,
                                              availablepSymbol, availablepExpander);
  }

  private static final Symbol setSourceTransformSymbol = 
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  private static final Symbol availablepSymbol = 
    Lisp.internInPackage("%%%%.%PROMISE.AVAILABLEP", "LPARALLEL.PROMISE");
  private static final LispObject availablepExpander = 
    new promise_tmpQKY53RCY_36();
}
