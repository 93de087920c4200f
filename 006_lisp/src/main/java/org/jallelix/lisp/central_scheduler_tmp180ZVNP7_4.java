/*
 * MAKE-SCHEDULER ignores both WORKERS and SPIN-COUNT and returns a fresh biased queue from
 * MAKE-BIASED-QUEUE, so the scheduler the other functions receive is that queue.
 */
package org.jallelix.lisp;

public final class central_scheduler_tmp180ZVNP7_4 extends CompiledPrimitive
{
  static final Symbol MAKE_BIASED_QUEUE = Lisp.internInPackage("MAKE-BIASED-QUEUE", "LPARALLEL.BIASED-QUEUE");
  @Override
  public final LispObject execute(LispObject first, LispObject second)
  {
    final LispThread thread = LispThread.currentThread();
    return thread.execute(MAKE_BIASED_QUEUE);
  }
  public central_scheduler_tmp180ZVNP7_4() {
    super(Lisp.internInPackage("MAKE-SCHEDULER", "LPARALLEL.KERNEL"), Lisp.readObjectFromString("(WORKERS SPIN-COUNT)"));
  }
}
