/*
 * Submits one task built from a channel, a function and the remaining arguments. The channel is
 * checked first: while %TYPEP says it is not a CHANNEL, it is replaced by whatever
 * CHECK-TYPE-ERROR returns, and the check is repeated. The function argument goes through
 * ENSURE-FUNCTION, and MAKE-CHANNELED-TASK builds the task. The kernel comes from the channel via
 * %%%%.CHANNEL.KERNEL, and then the same alive check and SCHEDULE-TASK call as SUBMIT-RAW-TASK
 * apply.
 */
package org.jallelix.lisp;

// Submits a channeled task: (channel function &rest args)
public final class core_tmpFRUKJD24_57
    extends CompiledClosure
{
    final static Symbol TYPEP = Lisp.internInPackage("%TYPEP", "SYSTEM");
    final static Symbol KERNEL_ALIVEP = Lisp.internInPackage("%%%%.KERNEL.ALIVEP", "LPARALLEL.KERNEL");
    final static Symbol ERROR = Symbol.ERROR;
    final static AbstractString ENDED_KERNEL_MESSAGE = new SimpleString("Attempted to submit a task to an ended kernel.");
    final static Symbol SCHEDULE_TASK = Lisp.internInPackage("SCHEDULE-TASK", "LPARALLEL.KERNEL");
    final static Symbol KERNEL_SCHEDULER = Lisp.internInPackage("%%%%.KERNEL.SCHEDULER", "LPARALLEL.KERNEL");
    final static Symbol TASK_PRIORITY = Lisp.internInPackage("*TASK-PRIORITY*", "LPARALLEL.KERNEL");
    final static Symbol MAKE_CHANNELED_TASK = Lisp.internInPackage("MAKE-CHANNELED-TASK", "LPARALLEL.KERNEL");
    final static Symbol CHANNEL_KERNEL = Lisp.internInPackage("%%%%.CHANNEL.KERNEL", "LPARALLEL.KERNEL");
    final static Symbol ENSURE_FUNCTION = Lisp.internInPackage("ENSURE-FUNCTION", "ALEXANDRIA.0.DEV");
    final static Symbol CHECK_TYPE_ERROR = Lisp.internInPackage("CHECK-TYPE-ERROR", "SYSTEM");
    final static Symbol CHANNEL = Lisp.internInPackage("CHANNEL", "LPARALLEL.KERNEL");

    public core_tmpFRUKJD24_57()
    {
        // The processor has two required parameters and no optional or keyword ones, and is passed
        // T as its last argument.
        this(new ArgumentListProcessor(
          null, 2, new ArgumentListProcessor.OptionalParam[0],
          new ArgumentListProcessor.KeywordParam[0], false, false, Lisp.T));
    }

    // The processor needs a reference back to the function it parses arguments for.
    private core_tmpFRUKJD24_57(ArgumentListProcessor processor)
    {
        super(processor);
        processor.setFunction(this);
    }

    @Override
    public final LispObject execute(LispObject[] objs)
    {
      // After processing, slots 0 and 1 hold the channel and function, and slot 2 holds the
      // remaining arguments passed on as ARGS.
      LispObject[] _args = processArgs(objs, null);
      final LispThread thread = LispThread.currentThread();
      LispObject channel = _args[0];
      LispObject kernel = null;
      // The loop only ends when %TYPEP accepts the current value, so each replacement returned by
      // CHECK-TYPE-ERROR is checked again.
      while((LispObject)TYPEP.execute(channel, CHANNEL) instanceof Nil){
        channel = (LispObject)CHECK_TYPE_ERROR.execute(CHANNEL, channel, CHANNEL, Lisp.NIL);
        thread._values = null;
      }
      thread._values =null;
      // The task is built before the kernel is looked up, so with an ended kernel a task is still
      // created before the error is signalled.
      LispObject task = 
        (MAKE_CHANNELED_TASK.execute(channel, ((LispObject)ENSURE_FUNCTION.execute(_args[1])), _args[2]));
      thread._values =null;
      // The target kernel is the one the channel reports, not a value passed in by the caller.
      kernel = (LispObject)CHANNEL_KERNEL.execute(channel);
      thread._values = null;
      if ((LispObject)KERNEL_ALIVEP.execute(kernel) instanceof Nil)
          ERROR.execute(ENDED_KERNEL_MESSAGE);
      // Same scheduling step as SUBMIT-RAW-TASK: the kernel's scheduler, the task and the caller's
      // current *TASK-PRIORITY*.
      return ((LispObject)SCHEDULE_TASK.execute(((LispObject)KERNEL_SCHEDULER.execute(kernel)), task, TASK_PRIORITY.symbolValue(thread)));
    }
}
