/*
 * Registers the source transform for the function name (SETF %%%%.%PROMISE.CVAR), a list read from
 * text. It passes that name and a promise_tmpQKY53RCY_33 expander to SYSTEM::SET-SOURCE-TRANSFORM.
 */
package org.jallelix.lisp;

public final class promise_tmpQKY53RCY_32 extends CompiledPrimitive
{
  public promise_tmpQKY53RCY_32()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

  @Override
  public final LispObject execute()
  {
    return LispThread.currentThread().execute(setSourceTransformSymbol,
                                              setfCvarName, setfCvarExpander);
  }

  private static final Symbol setSourceTransformSymbol = 
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  private static final LispObject setfCvarName = 
    Lisp.readObjectFromString("(SETF %%%%.%PROMISE.CVAR)");
  private static final LispObject setfCvarExpander = 
    new promise_tmpQKY53RCY_33();
}
