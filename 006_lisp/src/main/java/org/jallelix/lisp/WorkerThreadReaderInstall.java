/*
 * Gives %%%%.WORKER.THREAD a real function definition. execute() builds a reader for slot 3 of the
 * WORKER structure with SYSTEM::MAKE-STRUCTURE-READER, then binds it as the accessor symbol's
 * function with SYSTEM::%SET-SYMBOL-FUNCTION, returning that second call's result.
 */
package org.jallelix.lisp;

// ### %%%%.WORKER.THREAD
public final class WorkerThreadReaderInstall extends CompiledPrimitive
{
    static final Symbol SET_SYMBOL_FUNCTION =
        Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

    static final Symbol ACCESSOR =
        Lisp.internInPackage("%%%%.WORKER.THREAD", "LPARALLEL.KERNEL");

    static final Symbol MAKE_STRUCTURE_READER =
        Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");

    /**
     * Equal to the slot index in WorkerThreadReaderTransform (3), so direct calls read the same
     * slot as rewritten calls.
     */
    static final LispInteger SLOT_INDEX =
        Fixnum.constants[3];

    static final Symbol WORKER =
        Lisp.internInPackage("WORKER", "LPARALLEL.KERNEL");

    @Override
    public final LispObject execute()
    {
        LispThread thread = LispThread.currentThread();
        LispObject reader = thread.execute(MAKE_STRUCTURE_READER, SLOT_INDEX,
            WORKER);
        // Drops the multiple values from the first call before making the second.
        thread._values = null;
        return thread.execute(SET_SYMBOL_FUNCTION, ACCESSOR, reader);
    }

    public WorkerThreadReaderInstall()
    {
        super(Lisp.NIL, Lisp.NIL);
    }
}
