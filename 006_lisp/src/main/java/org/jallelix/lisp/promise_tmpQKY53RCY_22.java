/*
 * Registers the rewriter held in SETF_RESULT_TRANSFORM as the source transform of the function
 * named (SETF %%%%.%PROMISE.RESULT). Assignments to the result slot can then be turned into a
 * direct structure slot store.
 */
package org.jallelix.lisp;

public final class promise_tmpQKY53RCY_22
    extends CompiledPrimitive
{

  /**
   * One shared rewriter instance, made when the class is loaded.
   */
  static final LispObject SETF_RESULT_TRANSFORM = new promise_tmpQKY53RCY_23();

  static final LispObject SETF_RESULT_NAME = Lisp.readObjectFromString("(SETF %%%%.%PROMISE.RESULT)");

  static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  @Override
  public LispObject execute()
  {
    LispThread thread = LispThread.currentThread();
    final Symbol set_source_transform_ = SET_SOURCE_TRANSFORM;
    final LispObject setf_result_name_ = SETF_RESULT_NAME;
    return thread.execute(set_source_transform_, setf_result_name_, SETF_RESULT_TRANSFORM);
  }

  public promise_tmpQKY53RCY_22()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

}
