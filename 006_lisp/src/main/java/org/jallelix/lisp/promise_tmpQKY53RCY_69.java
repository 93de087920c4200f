/*
 * Registers the expander held in FUTURE_LOCK_TRANSFORM as the source transform for
 * %%%%.%FUTURE.LOCK. Calls to that accessor can then be rewritten into a direct read of slot 1.
 */
package org.jallelix.lisp;

public final class promise_tmpQKY53RCY_69 extends CompiledPrimitive
{
  static final Symbol SET_SOURCE_TRANSFORM_SYMBOL =
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  static final Symbol FUTURE_LOCK_SYMBOL =
    Lisp.internInPackage("%%%%.%FUTURE.LOCK", "LPARALLEL.PROMISE");

  /**
   * Created once at class load, so every run of execute registers the same expander object.
   */
  static final LispObject FUTURE_LOCK_TRANSFORM = new promise_tmpQKY53RCY_70();

  @Override
  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    return thread.execute(SET_SOURCE_TRANSFORM_SYMBOL, FUTURE_LOCK_SYMBOL,
                          FUTURE_LOCK_TRANSFORM);
  }

  public promise_tmpQKY53RCY_69()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
