/*
 * Registers the rewriter held in LOCK_TRANSFORM as the source transform of %%%%.%PROMISE.LOCK.
 * Calls to the lock reader can then be replaced by a direct read of slot 1.
 */
package org.jallelix.lisp;

public final class promise_tmpQKY53RCY_25
    extends CompiledPrimitive
{

  /**
   * One shared rewriter instance, made when the class is loaded.
   */
  static final LispObject LOCK_TRANSFORM = new promise_tmpQKY53RCY_26();

  static final Symbol LOCK_SLOT = Lisp.internInPackage("%%%%.%PROMISE.LOCK", "LPARALLEL.PROMISE");

  static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  @Override
  public LispObject execute()
  {
    LispThread thread = LispThread.currentThread();
    final Symbol set_source_transform_ = SET_SOURCE_TRANSFORM;
    final Symbol lock_slot_ = LOCK_SLOT;
    return thread.execute(set_source_transform_, lock_slot_, LOCK_TRANSFORM);
  }

  public promise_tmpQKY53RCY_25()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

}
