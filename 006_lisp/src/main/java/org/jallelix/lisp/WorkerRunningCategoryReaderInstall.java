/*
 * Gives %%%%.WORKER.RUNNING-CATEGORY a real function definition. execute() asks
 * SYSTEM::MAKE-STRUCTURE-READER for a reader of slot 4 of the WORKER structure, then installs that
 * reader as the accessor symbol's function through SYSTEM::%SET-SYMBOL-FUNCTION and returns that
 * call's result.
 */
package org.jallelix.lisp;

// ### %%%%.WORKER.RUNNING-CATEGORY
public final class WorkerRunningCategoryReaderInstall extends CompiledPrimitive
{
    static final Symbol SET_SYMBOL_FUNCTION =
        Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

    static final Symbol ACCESSOR =
        Lisp.internInPackage("%%%%.WORKER.RUNNING-CATEGORY",
            "LPARALLEL.KERNEL");

    static final Symbol MAKE_STRUCTURE_READER =
        Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");

    /**
     * Same index, 4, as WorkerRunningCategoryReaderTransform uses, so direct calls and rewritten
     * calls read the same slot.
     */
    static final LispInteger SLOT_INDEX =
        Fixnum.constants[4];

    static final Symbol WORKER =
        Lisp.internInPackage("WORKER", "LPARALLEL.KERNEL");

    @Override
    public final LispObject execute()
    {
        LispThread thread = LispThread.currentThread();
        LispObject reader = thread.execute(MAKE_STRUCTURE_READER, SLOT_INDEX,
            WORKER);
        // Clears the values left by MAKE-STRUCTURE-READER before the second call.
        thread._values = null;
        return thread.execute(SET_SYMBOL_FUNCTION, ACCESSOR, reader);
    }

    public WorkerRunningCategoryReaderInstall()
    {
        super(Lisp.NIL, Lisp.NIL);
    }
}
