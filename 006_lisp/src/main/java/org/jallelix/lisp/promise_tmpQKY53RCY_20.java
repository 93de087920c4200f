/*
 * Registers the form rewriter held in RESULT_TRANSFORM as the source transform of
 * %%%%.%PROMISE.RESULT. After that, calls to the reader can be replaced by a direct structure slot
 * access.
 */
package org.jallelix.lisp;

public final class promise_tmpQKY53RCY_20
    extends CompiledPrimitive
{

  /**
   * One shared rewriter instance, made when the class is loaded.
   */
  static final LispObject RESULT_TRANSFORM = new promise_tmpQKY53RCY_21();

  static final Symbol RESULT_SLOT = Lisp.internInPackage("%%%%.%PROMISE.RESULT", "LPARALLEL.PROMISE");

  static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  @Override
  public LispObject execute()
  {
    LispThread thread = LispThread.currentThread();
    final Symbol set_source_transform_ = SET_SOURCE_TRANSFORM;
    final Symbol result_slot_ = RESULT_SLOT;
    return thread.execute(set_source_transform_, result_slot_, RESULT_TRANSFORM);
  }

  public promise_tmpQKY53RCY_20()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

}
