/*
 * Registers a compile-time source transform for %%%%.WORKER.THREAD. execute() hands the accessor
 * symbol and one shared WorkerThreadReaderTransform to SYSTEM::SET-SOURCE-TRANSFORM and returns
 * that call's result.
 */
package org.jallelix.lisp;

// ### %%%%.WORKER.THREAD
public final class WorkerThreadReaderSetup extends CompiledPrimitive
{
    static final Symbol SET_SOURCE_TRANSFORM =
        Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    static final Symbol ACCESSOR =
        Lisp.internInPackage("%%%%.WORKER.THREAD", "LPARALLEL.KERNEL");
    /**
     * Static and final, so every execute() call registers this single instance.
     */
    static final LispObject TRANSFORM = new WorkerThreadReaderTransform();

    @Override
    public final LispObject execute()
    {
        LispThread thread = LispThread.currentThread();
        return thread.execute(SET_SOURCE_TRANSFORM, ACCESSOR, TRANSFORM);
    }

    public WorkerThreadReaderSetup()
    {
        super(Lisp.NIL, Lisp.NIL);
    }
}
