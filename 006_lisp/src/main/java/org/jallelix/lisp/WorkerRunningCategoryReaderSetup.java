/*
 * Registers a compile-time source transform for %%%%.WORKER.RUNNING-CATEGORY. execute() hands the
 * accessor symbol and one shared WorkerRunningCategoryReaderTransform to
 * SYSTEM::SET-SOURCE-TRANSFORM and returns that call's result.
 */
package org.jallelix.lisp;

// ### %%%%.WORKER.RUNNING-CATEGORY
public final class WorkerRunningCategoryReaderSetup extends CompiledPrimitive
{
    static final Symbol SET_SOURCE_TRANSFORM =
        Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    static final Symbol ACCESSOR =
        Lisp.internInPackage("%%%%.WORKER.RUNNING-CATEGORY",
            "LPARALLEL.KERNEL");
    /**
     * Built once during class initialisation, so every registration uses the same transform
     * object.
     */
    static final LispObject TRANSFORM =
        new WorkerRunningCategoryReaderTransform();

    @Override
    public final LispObject execute()
    {
        LispThread thread = LispThread.currentThread();
        return thread.execute(SET_SOURCE_TRANSFORM, ACCESSOR, TRANSFORM);
    }

    public WorkerRunningCategoryReaderSetup()
    {
        super(Lisp.NIL, Lisp.NIL);
    }
}
