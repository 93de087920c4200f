/*
 * Registers the source transform for the list name (SETF %%%%.%PROMISE.AVAILABLEP). It pairs that
 * name with a promise_tmpQKY53RCY_38 expander through SYSTEM::SET-SOURCE-TRANSFORM and returns
 * that call's result.
 */
package org.jallelix.lisp;

public final class promise_tmpQKY53RCY_37 extends CompiledPrimitive
{
  public promise_tmpQKY53RCY_37()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

  @Override
  public final LispObject execute()
  {
    return LispThread.currentThread().execute(setSourceTransformSymbol,
                                              setfAvailablepName, setfAvailablepExpander);

  }
  private static final Symbol setSourceTransformSymbol = 
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  private static final LispObject setfAvailablepName = 
    Lisp.readObjectFromString("(SETF %%%%.%PROMISE.AVAILABLEP)");
  private static final LispObject setfAvailablepExpander = 
    new promise_tmpQKY53RCY_38();
}
