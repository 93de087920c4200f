/*
 * Registers the rewriter held in SETF_LOCK_TRANSFORM as the source transform of the function named
 * (SETF %%%%.%PROMISE.LOCK). Lock assignments can then be compiled as a direct store into slot 1.
 */
package org.jallelix.lisp;

public final class promise_tmpQKY53RCY_27
    extends CompiledPrimitive
{

  /**
   * One shared rewriter instance, made when the class is loaded.
   */
  static final LispObject SETF_LOCK_TRANSFORM = new promise_tmpQKY53RCY_28();

  static final LispObject SETF_LOCK_NAME = Lisp.readObjectFromString("(SETF %%%%.%PROMISE.LOCK)");

  static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  @Override
  public LispObject execute()
  {
    LispThread thread = LispThread.currentThread();
    final Symbol set_source_transform_ = SET_SOURCE_TRANSFORM;
    final LispObject setf_lock_name_ = SETF_LOCK_NAME;
    return thread.execute(set_source_transform_, setf_lock_name_, SETF_LOCK_TRANSFORM);
  }

  public promise_tmpQKY53RCY_27()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

}
