/*
 * Builds a RAW-QUEUE structure from the keyword arguments :DATA, :START and :COUNT via SYSTEM
 * MAKE-STRUCTURE, storing them in that slot order. :DATA must be given, while :START and :COUNT
 * default to 0. The slot positions matter to the accessor expanders in this package, which read
 * start at index 1 and count at index 2.
 */
package org.jallelix.lisp;

public final class vector_queue_tmpKM9S7QD7_1 extends CompiledClosure
{
    static final Symbol MAKE_STRUCTURE_FUNCTION;
    static final Symbol DATA_SYMBOL;
    static final Symbol RAW_QUEUE_SYMBOL;
    static final Symbol ERROR;
    static final AbstractString SLOT_NOT_INITIALIZED_MESSAGE;
    
    @Override
    public final LispObject execute(final LispObject[] arguments) {
        final LispObject[] args = processArgs(arguments, null);
        final LispThread currentThread = LispThread.currentThread();
        // The DATA slot is required; signal an error if it was not supplied.
        return currentThread.execute(MAKE_STRUCTURE_FUNCTION, RAW_QUEUE_SYMBOL, (args[1] != Lisp.NIL) ? args[0] : currentThread.execute(ERROR, SLOT_NOT_INITIALIZED_MESSAGE, DATA_SYMBOL, RAW_QUEUE_SYMBOL), args[2], args[3]);
    }
    
    public vector_queue_tmpKM9S7QD7_1() {
        this(new ArgumentListProcessor(null, 0, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[] { new ArgumentListProcessor.KeywordParam(true, Lisp.NIL, Lisp.internKeyword("DATA")), new ArgumentListProcessor.KeywordParam(false, Lisp.readObjectFromString("0"), Lisp.internKeyword("START")), new ArgumentListProcessor.KeywordParam(false, Lisp.readObjectFromString("0"), Lisp.internKeyword("COUNT")) }, true, false, null));
    }
    
    private vector_queue_tmpKM9S7QD7_1(final ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
    
    static {
        MAKE_STRUCTURE_FUNCTION = Lisp.internInPackage("MAKE-STRUCTURE", "SYSTEM");
        DATA_SYMBOL = Lisp.internInPackage("DATA", "LPARALLEL.VECTOR-QUEUE");
        RAW_QUEUE_SYMBOL = Lisp.internInPackage("RAW-QUEUE", "LPARALLEL.VECTOR-QUEUE");
        ERROR = Symbol.ERROR;
        SLOT_NOT_INITIALIZED_MESSAGE = new SimpleString("slot ~a in ~a not initialized");
    }
}
