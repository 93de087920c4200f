/*
 * Defines %%%%.VECTOR-QUEUE.IMPL as a function when execute runs. MAKE-STRUCTURE-READER first
 * builds a reader of slot 0 of VECTOR-QUEUE, then %SET-SYMBOL-FUNCTION installs it under the
 * accessor symbol, and the result of that last call is returned.
 */
package org.jallelix.lisp;

public final class ImplReaderDefinition extends CompiledPrimitive {

    static final LispInteger INT_ZERO = Fixnum.constants[0];

    static final Symbol MAKE_STRUCTURE_READER_SYMBOL =
            Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");

    static final Symbol VECTOR_QUEUE_SYMBOL =
            Lisp.internInPackage("VECTOR-QUEUE", "LPARALLEL.VECTOR-QUEUE");

    static final Symbol IMPL_ACCESSOR_SYMBOL =
            Lisp.internInPackage("%%%%.VECTOR-QUEUE.IMPL", "LPARALLEL.VECTOR-QUEUE");

    static final Symbol SET_SYMBOL_FUNCTION_SYMBOL =
            Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

    public ImplReaderDefinition() {
        super(Lisp.NIL, Lisp.NIL);
    }

    @Override
    public final LispObject execute() {

        // (setf (symbol-function '%%%%.vector-queue.impl)
        //   (make-structure-reader 0 'vector-queue))

        LispThread thread = LispThread.currentThread();

        // Slot index 0 must match the index ImplReaderTransform puts into its STRUCTURE-REF
        // expansion, and impl's first place in VectorQueueConstructor's MAKE-STRUCTURE call;
        // otherwise calls and expansions would read different slots.
        LispObject reader = thread.execute(MAKE_STRUCTURE_READER_SYMBOL,
                                           INT_ZERO,
                                           VECTOR_QUEUE_SYMBOL);
        // Resets the thread's stored multiple values left by the reader call, so the install call
        // starts with none.
        thread._values = null;
        return thread.execute(SET_SYMBOL_FUNCTION_SYMBOL,
                              IMPL_ACCESSOR_SYMBOL,
                              reader);
    }
}
