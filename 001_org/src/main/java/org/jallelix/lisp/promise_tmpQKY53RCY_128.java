/*
 * Builds the kernel task for a future. It closes the task function of promise_tmpQKY53RCY_129 over
 * the given future and passes that closure to MAKE-TASK-INSTANCE as :FN. The :CATEGORY comes from
 * the current thread's value of *TASK-CATEGORY*.
 */
package org.jallelix.lisp;

public final class promise_tmpQKY53RCY_128 extends CompiledPrimitive
{
  static final Symbol CATEGORY_KEY = Lisp.internKeyword("CATEGORY");
  static final Symbol TASK_CATEGORY_VAR =
    Lisp.internInPackage("*TASK-CATEGORY*", "LPARALLEL.KERNEL");
  static final Symbol TASK_FN_KEY = Lisp.internKeyword("FN");
  static final LispObject TASK_FN = new promise_tmpQKY53RCY_129();
  static final Symbol MAKE_TASK_INSTANCE_SYM = 
    Lisp.internInPackage("MAKE-TASK-INSTANCE", "LPARALLEL.KERNEL");
  public final LispObject execute(LispObject future)
  {
    final LispThread thread = LispThread.currentThread();
    // TASK_FN is one shared template. Each call makes a new binding cell and a new closure, so
    // tasks for different futures never share a captured future.
    CompiledClosure taskFn = (CompiledClosure)TASK_FN;
    ClosureBinding[] cb1 = new ClosureBinding[1];
    ClosureBinding[] cb = {new ClosureBinding(future)};
    System.arraycopy(cb, 0, cb1, 0, 1);
    // Closes the task function over the future
    LispObject taskClosure = Lisp.makeCompiledClosure(taskFn, cb1);
    // *TASK-CATEGORY* is read on the calling thread at call time, so a dynamic binding around the
    // call decides the task's category.
    return MAKE_TASK_INSTANCE_SYM.execute(CATEGORY_KEY,
                          TASK_CATEGORY_VAR.symbolValue(thread),
                                          TASK_FN_KEY,
                                          taskClosure);
  }
  public promise_tmpQKY53RCY_128()
  {
    super(Lisp.internInPackage("MAKE-FUTURE-TASK", "LPARALLEL.PROMISE"),
          Lisp.readObjectFromString("(FUTURE)"));
  }
}
