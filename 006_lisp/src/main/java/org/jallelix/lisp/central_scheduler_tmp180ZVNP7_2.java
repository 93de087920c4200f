/*
 * Registers the expander in SETF_LOCK_FUNCTION as the compiler macro of BIASED-QUEUE-LOCK by
 * calling the setf function of COMPILER-MACRO-FUNCTION.
 */
package org.jallelix.lisp;

public final class central_scheduler_tmp180ZVNP7_2 extends CompiledPrimitive
{
  static final Symbol BIASED_QUEUE_LOCK = Lisp.internInPackage("BIASED-QUEUE-LOCK", "LPARALLEL.KERNEL");
  static final LispObject SETF_LOCK_FUNCTION = new central_scheduler_tmp180ZVNP7_3();
  static final Symbol COMPILER_MACRO_FUNCTION = Symbol.COMPILER_MACRO_FUNCTION;
  @Override
  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    final Symbol accessor = BIASED_QUEUE_LOCK;
    final LispObject expander = SETF_LOCK_FUNCTION;
    // A setf function takes the new value first and the place's argument after it, which is why
    // the expander comes before the accessor.
    return thread.execute(COMPILER_MACRO_FUNCTION.getSymbolSetfFunctionOrDie(), expander, accessor);
  }
  public central_scheduler_tmp180ZVNP7_2() {
    super(Lisp.NIL, Lisp.NIL);
  }
}
