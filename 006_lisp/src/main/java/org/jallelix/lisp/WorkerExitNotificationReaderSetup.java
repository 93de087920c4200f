/*
 * Registers a compile-time source transform for %%%%.WORKER.EXIT-NOTIFICATION. execute() hands the
 * accessor symbol and one shared WorkerExitNotificationReaderTransform to
 * SYSTEM::SET-SOURCE-TRANSFORM and returns whatever that call returns.
 */
package org.jallelix.lisp;

// ### %%%%.WORKER.EXIT-NOTIFICATION
public final class WorkerExitNotificationReaderSetup extends CompiledPrimitive
{
    static final Symbol SET_SOURCE_TRANSFORM =
        Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    static final Symbol ACCESSOR =
        Lisp.internInPackage("%%%%.WORKER.EXIT-NOTIFICATION", "LPARALLEL.KERNEL");
    /**
     * Built once during class initialisation, so every call to execute() registers the same
     * transform object.
     */
    static final LispObject TRANSFORM = new WorkerExitNotificationReaderTransform();

    @Override
    public final LispObject execute()
    {
        LispThread thread = LispThread.currentThread();
        return thread.execute(SET_SOURCE_TRANSFORM, ACCESSOR, TRANSFORM);
    }

    public WorkerExitNotificationReaderSetup()
    {
        super(Lisp.NIL, Lisp.NIL);
    }
}
