/*
 * Registers a compile-time source transform for the setter (SETF %%%%.WORKER.EXIT-NOTIFICATION).
 * execute() passes that list-form name and one shared WorkerExitNotificationWriterTransform to
 * SYSTEM::SET-SOURCE-TRANSFORM and returns its result.
 */
package org.jallelix.lisp;

// ### (SETF %%%%.WORKER.EXIT-NOTIFICATION)
public final class WorkerExitNotificationWriterSetup extends CompiledPrimitive
{
    static final Symbol SET_SOURCE_TRANSFORM =
        Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    /**
     * The name is a two-element list read from text, not a symbol, because setter function names
     * have the form (SETF name).
     */
    static final LispObject ACCESSOR_SETF =
        Lisp.readObjectFromString("(SETF %%%%.WORKER.EXIT-NOTIFICATION)");
    static final LispObject TRANSFORM = new WorkerExitNotificationWriterTransform();

    @Override
    public final LispObject execute()
    {
        LispThread thread = LispThread.currentThread();
        return thread.execute(SET_SOURCE_TRANSFORM, ACCESSOR_SETF, TRANSFORM);
    }

    public WorkerExitNotificationWriterSetup()
    {
        super(Lisp.NIL, Lisp.NIL);
    }
}
