/*
 * Installs a compiled reader as the global function of the notify-pop accessor. It asks
 * MAKE-STRUCTURE-READER for a reader of slot 3 of VECTOR-QUEUE instances, then binds that reader
 * to the accessor symbol through %SET-SYMBOL-FUNCTION and returns the result of that binding call.
 */
package org.jallelix.lisp;

public final class vector_queue_tmpKM9S7QD7_49 extends CompiledPrimitive {
    static final Symbol VECTOR_QUEUE_SYMBOL = Lisp.internInPackage("VECTOR-QUEUE", "LPARALLEL.VECTOR-QUEUE");
    static final LispInteger READER_INDEX = Fixnum.constants[3];
    static final Symbol MAKE_STRUCTURE_READER = Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
    static final Symbol NOTIFY_POP_SYMBOL = Lisp.internInPackage("%%%%.VECTOR-QUEUE.NOTIFY-POP", "LPARALLEL.VECTOR-QUEUE");
    static final Symbol SET_SYMBOL_FUNCTION = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

    @Override
    public final LispObject execute() {
        LispThread thread = LispThread.currentThread();
        final Symbol setFunction = SET_SYMBOL_FUNCTION;
        Symbol accessorName = NOTIFY_POP_SYMBOL;
        LispObject reader = thread.execute(MAKE_STRUCTURE_READER, READER_INDEX, VECTOR_QUEUE_SYMBOL);
        // Resets the thread's multiple-value record left by the reader call before the binding
        // call supplies the result.
        thread._values = null;
        return thread.execute(setFunction, accessorName, reader);
    }

    public vector_queue_tmpKM9S7QD7_49() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
