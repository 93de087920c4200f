/*
 * Installs a compiled slot reader as the function of %%%%.RAW-QUEUE.COUNT. SYSTEM
 * MAKE-STRUCTURE-READER is asked for a reader of index 2 on type RAW-QUEUE, and
 * %SET-SYMBOL-FUNCTION then binds that reader to the name.
 */
package org.jallelix.lisp;

public final class vector_queue_tmpKM9S7QD7_13 extends CompiledPrimitive
{
    static final Symbol SET_SYMBOL_FUNCTION;
    static final Symbol RAW_QUEUE_COUNT_NAME;
    static final Symbol MAKE_STRUCTURE_READER_FUNCTION;
    static final LispInteger TWO;
    static final Symbol RAW_QUEUE_SYMBOL;
    
    @Override
    public final LispObject execute() {
        final LispThread currentThread = LispThread.currentThread();
        final Symbol setter = SET_SYMBOL_FUNCTION;
        final Symbol name = RAW_QUEUE_COUNT_NAME;
        // Index 2 is the count slot, the third position that MAKE-STRUCTURE fills for RAW-QUEUE.
        final LispObject reader = currentThread.execute(MAKE_STRUCTURE_READER_FUNCTION, TWO, RAW_QUEUE_SYMBOL);
        // Clears the multiple values from the reader call so that only the result of the binding
        // call remains.
        currentThread._values = null;
        return currentThread.execute(setter, name, reader);
    }
    
    public vector_queue_tmpKM9S7QD7_13() {
        super(Lisp.NIL, Lisp.NIL);
    }
    
    static {
        SET_SYMBOL_FUNCTION = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
        RAW_QUEUE_COUNT_NAME = Lisp.internInPackage("%%%%.RAW-QUEUE.COUNT", "LPARALLEL.VECTOR-QUEUE");
        MAKE_STRUCTURE_READER_FUNCTION = Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
        TWO = Fixnum.constants[2];
        RAW_QUEUE_SYMBOL = Lisp.internInPackage("RAW-QUEUE", "LPARALLEL.VECTOR-QUEUE");
    }
}
