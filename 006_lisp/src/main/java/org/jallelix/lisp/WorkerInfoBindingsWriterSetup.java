/*
 * Registers a compile-time source transform for the setter (SETF %%%%.WORKER-INFO.BINDINGS).
 * execute() passes that list-form name and one shared WorkerInfoBindingsWriterTransform to
 * SYSTEM::SET-SOURCE-TRANSFORM and returns its result.
 */
package org.jallelix.lisp;

// ### (SETF %%%%.WORKER-INFO.BINDINGS)
public final class WorkerInfoBindingsWriterSetup extends CompiledPrimitive
{
    static final Symbol SET_SOURCE_TRANSFORM =
        Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    static final LispObject ACCESSOR_SETF =
        Lisp.readObjectFromString("(SETF %%%%.WORKER-INFO.BINDINGS)");
    /**
     * Created once with the class, so repeated execute() calls register the same object.
     */
    static final LispObject TRANSFORM =
        new WorkerInfoBindingsWriterTransform();

    @Override
    public final LispObject execute()
    {
        LispThread thread = LispThread.currentThread();
        return thread.execute(SET_SOURCE_TRANSFORM, ACCESSOR_SETF, TRANSFORM);
    }

    public WorkerInfoBindingsWriterSetup()
    {
        super(Lisp.NIL, Lisp.NIL);
    }
}
