/*
 * Implements SUBMIT-RAW-TASK of TASK and KERNEL. If %%%%.KERNEL.ALIVEP returns NIL for the kernel,
 * it signals an error with a fixed message. Otherwise it passes the kernel's scheduler, the task
 * and the current *TASK-PRIORITY* to SCHEDULE-TASK and returns that call's result.
 */
package org.jallelix.lisp;

// ### submit-raw-task
public final class core_tmpFRUKJD24_56
    extends CompiledPrimitive
{
    static final Symbol KERNEL_ALIVEP = Lisp.internInPackage("%%%%.KERNEL.ALIVEP", "LPARALLEL.KERNEL");
    static final Symbol ERROR = Symbol.ERROR;
    static final AbstractString ENDED_KERNEL_MESSAGE = 
        new SimpleString("Attempted to submit a task to an ended kernel.");
    static final Symbol SCHEDULE_TASK = Lisp.internInPackage("SCHEDULE-TASK", "LPARALLEL.KERNEL");
    static final Symbol KERNEL_SCHEDULER = Lisp.internInPackage("%%%%.KERNEL.SCHEDULER", "LPARALLEL.KERNEL");
    static final Symbol TASK_PRIORITY = Lisp.internInPackage("*TASK-PRIORITY*", "LPARALLEL.KERNEL");
    
    public core_tmpFRUKJD24_56()
    {
        super(Lisp.internInPackage("SUBMIT-RAW-TASK", "LPARALLEL.KERNEL"),
              Lisp.readObjectFromString("(TASK KERNEL)"));
    }

    @Override
    public final LispObject execute(LispObject arg1, LispObject arg2)
    {
        final LispThread thread = LispThread.currentThread();
        final LispObject kernel = arg2;    
        // The test is instanceof Nil, so any non-NIL result from %%%%.KERNEL.ALIVEP counts as
        // alive.
        if ((LispObject)KERNEL_ALIVEP.execute(kernel) instanceof Nil)
            ERROR.execute(ENDED_KERNEL_MESSAGE);
        // *TASK-PRIORITY* is read at submission time from the caller's current binding.
        return ((LispObject)SCHEDULE_TASK.execute(((LispObject)KERNEL_SCHEDULER.execute(arg2)), arg1, TASK_PRIORITY.symbolValue(thread)));
    }
    
}
