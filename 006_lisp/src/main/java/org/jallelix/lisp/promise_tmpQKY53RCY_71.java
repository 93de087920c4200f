/*
 * Registers the expander held in FUTURE_LOCK_SETF_TRANSFORM as the source transform for the setter
 * name (SETF %%%%.%FUTURE.LOCK). Assignments through that accessor can then be rewritten inline.
 */
package org.jallelix.lisp;

public final class promise_tmpQKY53RCY_71 extends CompiledPrimitive
{
  static final Symbol SET_SOURCE_TRANSFORM_SYMBOL =
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  static final LispObject SETF_FUTURE_LOCK =
    Lisp.readObjectFromString("(SETF %%%%.%FUTURE.LOCK)");

  /**
   * Built once at class load; repeated execute calls register this same expander object.
   */
  static final LispObject FUTURE_LOCK_SETF_TRANSFORM = new promise_tmpQKY53RCY_72();

  @Override
  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    return thread.execute(SET_SOURCE_TRANSFORM_SYMBOL, SETF_FUTURE_LOCK,
                          FUTURE_LOCK_SETF_TRANSFORM);
  }

  public promise_tmpQKY53RCY_71()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
