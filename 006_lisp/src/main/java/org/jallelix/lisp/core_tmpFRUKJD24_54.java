/*
 * Implements MAKE-CHANNELED-TASK of CHANNEL, FN and ARGS. It fetches the channel's queue now and
 * captures FN, ARGS and that queue in a three-slot closure over core_tmpFRUKJD24_55. That closure
 * is passed through TASK-DYNAMIC-CLOSURE-XX so any current *CLIENT-HANDLERS* travel with it. The
 * result is wrapped by MAKE-TASK-INSTANCE with the current *TASK-CATEGORY*, as MAKE-TASK does.
 */
package org.jallelix.lisp;

// ### make-channeled-task
public final class core_tmpFRUKJD24_54
    extends CompiledPrimitive
{
    static final Symbol MAKE_TASK_INSTANCE = Lisp.internInPackage("MAKE-TASK-INSTANCE", "LPARALLEL.KERNEL");
    static final Symbol CATEGORY = Lisp.internKeyword("CATEGORY");
    static final Symbol TASK_CATEGORY = Lisp.internInPackage("*TASK-CATEGORY*", "LPARALLEL.KERNEL");
    static final Symbol FN = Lisp.internKeyword("FN");
    static final Symbol CHANNEL_QUEUE_FN = Lisp.internInPackage("%%%%.CHANNEL.QUEUE", "LPARALLEL.KERNEL");
    static final Symbol TASK_DYNAMIC_CLOSURE = Lisp.internInPackage("TASK-DYNAMIC-CLOSURE-XX", "LPARALLEL.KERNEL");
    static final LispObject CLOSURE = new core_tmpFRUKJD24_55();

    public core_tmpFRUKJD24_54()
    {
        super(Lisp.internInPackage("MAKE-CHANNELED-TASK", "LPARALLEL.KERNEL"),
              Lisp.readObjectFromString("(CHANNEL FN ARGS)"));
    }

    @Override
    public final LispObject execute(LispObject arg1, LispObject arg2, LispObject arg3)
    {
        final LispThread thread = LispThread.currentThread();
        ClosureBinding[] closureBindings = new ClosureBinding[3];
        closureBindings[0] = new ClosureBinding(arg2);
        closureBindings[1] = new ClosureBinding(arg3);
        // The queue, not the channel itself, is captured, and it is looked up once, when the task
        // is created.
        final LispObject queue = ((LispObject)CHANNEL_QUEUE_FN.execute(arg1));
        closureBindings[2] = new ClosureBinding(queue);
        ClosureBinding[] copy = new ClosureBinding[3];
        System.arraycopy(closureBindings, 0, copy, 0, 3);
        // Depending on *CLIENT-HANDLERS*, this yields either the closure itself or a wrapper that
        // rebinds the handlers around it.
        LispObject dynamicTask =(TASK_DYNAMIC_CLOSURE.execute((Lisp.makeCompiledClosure((CompiledClosure)CLOSURE, copy))));
        // Drops values left by TASK-DYNAMIC-CLOSURE-XX before the next call.
        thread._values =null;
        return ((LispObject)MAKE_TASK_INSTANCE.execute(CATEGORY, TASK_CATEGORY.symbolValue(thread), FN, dynamicTask));
    }
    
}
