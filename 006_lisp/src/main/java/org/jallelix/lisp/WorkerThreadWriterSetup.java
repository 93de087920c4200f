/*
 * Registers a compile-time source transform for the setter (SETF %%%%.WORKER.THREAD). execute()
 * passes that list-form name and one shared WorkerThreadWriterTransform to
 * SYSTEM::SET-SOURCE-TRANSFORM and returns its result.
 */
package org.jallelix.lisp;

// ### (SETF %%%%.WORKER.THREAD)
public final class WorkerThreadWriterSetup extends CompiledPrimitive
{
    static final Symbol SET_SOURCE_TRANSFORM =
        Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    static final LispObject ACCESSOR_SETF =
        Lisp.readObjectFromString("(SETF %%%%.WORKER.THREAD)");
    /**
     * Created once per class load, so repeated execute() calls register the same object.
     */
    static final LispObject TRANSFORM = new WorkerThreadWriterTransform();

    @Override
    public final LispObject execute()
    {
        LispThread thread = LispThread.currentThread();
        return thread.execute(SET_SOURCE_TRANSFORM, ACCESSOR_SETF, TRANSFORM);
    }

    public WorkerThreadWriterSetup()
    {
        super(Lisp.NIL, Lisp.NIL);
    }
}
