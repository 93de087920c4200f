/*
 * Makes BIASED-QUEUE-LOCK in LPARALLEL.KERNEL share the function currently defined for LOCK in
 * LPARALLEL.BIASED-QUEUE.
 */
package org.jallelix.lisp;

public final class central_scheduler_tmp180ZVNP7_1 extends CompiledPrimitive
{
  static final Symbol BIASED_QUEUE_LOCK = Lisp.internInPackage("BIASED-QUEUE-LOCK", "LPARALLEL.KERNEL");
  static final Symbol LOCK = Lisp.internInPackage("LOCK", "LPARALLEL.BIASED-QUEUE");
  static final Symbol SET_SYMBOL_FUNCTION = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
  @Override
  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    // The function object is read when this runs, so a later redefinition of LOCK does not reach
    // BIASED-QUEUE-LOCK.
    return thread.execute(SET_SYMBOL_FUNCTION, BIASED_QUEUE_LOCK, LOCK.getSymbolFunctionOrDie());
  }
  public central_scheduler_tmp180ZVNP7_1() {
    super(Lisp.NIL, Lisp.NIL);
  }
}
