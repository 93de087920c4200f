/*
 * Registers the expander held in FUTURE_FN_TRANSFORM as the source transform for %%%%.%FUTURE.FN.
 * Calls to that accessor can then be replaced by an inline read of slot 2.
 */
package org.jallelix.lisp;

public final class promise_tmpQKY53RCY_74 extends CompiledPrimitive
{
  static final Symbol SET_SOURCE_TRANSFORM_SYMBOL =
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  static final Symbol FUTURE_FN_SYMBOL =
    Lisp.internInPackage("%%%%.%FUTURE.FN", "LPARALLEL.PROMISE");

  /**
   * Created once when the class loads, so each execute call registers the same expander.
   */
  static final LispObject FUTURE_FN_TRANSFORM = new promise_tmpQKY53RCY_75();

  @Override
  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    return thread.execute(SET_SOURCE_TRANSFORM_SYMBOL, FUTURE_FN_SYMBOL,
                          FUTURE_FN_TRANSFORM);
  }

  public promise_tmpQKY53RCY_74()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
