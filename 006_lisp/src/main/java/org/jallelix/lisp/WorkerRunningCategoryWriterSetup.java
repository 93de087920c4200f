/*
 * Registers a compile-time source transform for the setter (SETF %%%%.WORKER.RUNNING-CATEGORY).
 * execute() passes that list-form name and one shared WorkerRunningCategoryWriterTransform to
 * SYSTEM::SET-SOURCE-TRANSFORM and returns whatever it returns.
 */
package org.jallelix.lisp;

// ### (SETF %%%%.WORKER.RUNNING-CATEGORY)
public final class WorkerRunningCategoryWriterSetup extends CompiledPrimitive
{
    static final Symbol SET_SOURCE_TRANSFORM =
        Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    static final LispObject ACCESSOR_SETF =
        Lisp.readObjectFromString("(SETF %%%%.WORKER.RUNNING-CATEGORY)");
    /**
     * Constructed once with the class, so each registration passes the same object.
     */
    static final LispObject TRANSFORM =
        new WorkerRunningCategoryWriterTransform();

    @Override
    public final LispObject execute()
    {
        LispThread thread = LispThread.currentThread();
        return thread.execute(SET_SOURCE_TRANSFORM, ACCESSOR_SETF, TRANSFORM);
    }

    public WorkerRunningCategoryWriterSetup()
    {
        super(Lisp.NIL, Lisp.NIL);
    }
}
