/*
 * Defines %%%%.VECTOR-QUEUE.LOCK as a function when execute runs. MAKE-STRUCTURE-READER builds a
 * reader of slot 1 of VECTOR-QUEUE, %SET-SYMBOL-FUNCTION installs it under the accessor symbol,
 * and the value of that install call is returned.
 */
package org.jallelix.lisp;

public final class LockReaderDefinition extends CompiledPrimitive {

    static final LispInteger INT_ONE = Fixnum.constants[1];

    static final Symbol MAKE_STRUCTURE_READER_SYMBOL =
            Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");

    static final Symbol VECTOR_QUEUE_SYMBOL =
            Lisp.internInPackage("VECTOR-QUEUE", "LPARALLEL.VECTOR-QUEUE");

    static final Symbol LOCK_ACCESSOR_SYMBOL =
            Lisp.internInPackage("%%%%.VECTOR-QUEUE.LOCK", "LPARALLEL.VECTOR-QUEUE");

    static final Symbol SET_SYMBOL_FUNCTION_SYMBOL =
            Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

    public LockReaderDefinition() {
        super(Lisp.NIL, Lisp.NIL);
    }

    @Override
    public final LispObject execute() {

        // (setf (symbol-function '%%%%.vector-queue.lock)
        //     (make-structure-reader 1 'vector-queue))

        LispThread thread = LispThread.currentThread();

        // Index 1 is the lock's position: second among VectorQueueConstructor's MAKE-STRUCTURE
        // slot values, and the slot LockReaderTransform reads. Changing one without the others
        // would split the function from its inline expansion.
        LispObject reader = thread.execute(MAKE_STRUCTURE_READER_SYMBOL,
                                           INT_ONE,
                                           VECTOR_QUEUE_SYMBOL);
        // Clears the multiple values stored by the reader call before the install call runs.
        thread._values = null;
        return thread.execute(SET_SYMBOL_FUNCTION_SYMBOL,
                              LOCK_ACCESSOR_SYMBOL,
                              reader);
    }
}
