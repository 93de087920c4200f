/*
 * Registers the expander held in FUTURE_FN_SETF_TRANSFORM as the source transform for the setter
 * name (SETF %%%%.%FUTURE.FN). Assignments through that accessor can then be rewritten inline.
 */
package org.jallelix.lisp;

public final class promise_tmpQKY53RCY_76 extends CompiledPrimitive
{
  static final Symbol SET_SOURCE_TRANSFORM_SYMBOL =
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  static final LispObject SETF_FUTURE_FN =
    Lisp.readObjectFromString("(SETF %%%%.%FUTURE.FN)");

  /**
   * Built once at class load; every execute call registers this same expander object.
   */
  static final LispObject FUTURE_FN_SETF_TRANSFORM = new promise_tmpQKY53RCY_77();

  @Override
  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    return thread.execute(SET_SOURCE_TRANSFORM_SYMBOL, SETF_FUTURE_FN,
                          FUTURE_FN_SETF_TRANSFORM);
  }

  public promise_tmpQKY53RCY_76()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
