/*
 * When executed, registers a source transform for the symbol %%%%.BIASED-QUEUE.LOCK by calling
 * SYSTEM's SET-SOURCE-TRANSFORM with the biased_queue_tmpIQNOMN6U_5 instance built once in the
 * static initializer.
 */
package org.jallelix.lisp;

public final class biased_queue_tmpIQNOMN6U_4 extends CompiledPrimitive
{
  static final Symbol SET_SOURCE_TRANSFORM;
  static final Symbol LOCK_SYMBOL;
  static final LispObject LOCK_TRANSFORM;

  @Override
  public final LispObject execute()
  {
    return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM,
                                       LOCK_SYMBOL,
                                       LOCK_TRANSFORM);
  }

  public biased_queue_tmpIQNOMN6U_4() {
    // Unnamed primitive with a NIL lambda list, so it takes no arguments.
    super(NIL, NIL);
  }

  static {
    SET_SOURCE_TRANSFORM = internInPackage("SET-SOURCE-TRANSFORM",
      "SYSTEM");
    LOCK_SYMBOL = internInPackage("%%%%.BIASED-QUEUE.LOCK",
      "LPARALLEL.BIASED-QUEUE");
    LOCK_TRANSFORM = new biased_queue_tmpIQNOMN6U_5();
  }
}
