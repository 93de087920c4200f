/*
 * Implements MAKE-TASK of one argument FN. It calls MAKE-TASK-INSTANCE with :CATEGORY set to the
 * calling thread's current value of *TASK-CATEGORY* and :FN set to the argument.
 */
package org.jallelix.lisp;

// ### make-task
public final class core_tmpFRUKJD24_53
    extends CompiledPrimitive
{
    final static Symbol MAKE_TASK_INSTANCE = Lisp.internInPackage("MAKE-TASK-INSTANCE", "LPARALLEL.KERNEL");
    final static Symbol CATEGORY = Lisp.internKeyword("CATEGORY");
    final static Symbol TASK_CATEGORY = Lisp.internInPackage("*TASK-CATEGORY*", "LPARALLEL.KERNEL");
    final static Symbol FN = Lisp.internKeyword("FN");

    public core_tmpFRUKJD24_53()
    {
        super(Lisp.internInPackage("MAKE-TASK", "LPARALLEL.KERNEL"),
              Lisp.readObjectFromString("(FN)"));
    }
    
    @Override
    public final LispObject execute(LispObject arg)
    {
         LispThread thread = LispThread.currentThread();
        // *TASK-CATEGORY* is read at each call, so whatever binding is in effect when the task is
        // made decides its category, for example a LET around MAKE-TASK.
        return ((LispObject)MAKE_TASK_INSTANCE.execute(CATEGORY, TASK_CATEGORY.symbolValue(thread), FN, arg));
    }
    
}
