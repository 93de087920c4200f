package org.jallelix.lisp;

/**
 * NEXT-TASK: the worker argument is ignored; tasks come from the one shared queue.
 */
public final class central_scheduler_tmp180ZVNP7_6 extends CompiledPrimitive
{
  static final Symbol POP_BIASED_QUEUE = Lisp.internInPackage("POP-BIASED-QUEUE", "LPARALLEL.BIASED-QUEUE");
  @Override
  public final LispObject execute(LispObject first, LispObject second)
  {
    final LispThread thread = LispThread.currentThread();
    return thread.execute(POP_BIASED_QUEUE, first);
  }
  public central_scheduler_tmp180ZVNP7_6() {
    super(Lisp.internInPackage("NEXT-TASK", "LPARALLEL.KERNEL"), Lisp.readObjectFromString("(SCHEDULER WORKER)"));
  }
}
