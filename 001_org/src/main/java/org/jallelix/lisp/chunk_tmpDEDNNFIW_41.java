/*
 * Defines a formatter function that takes an output stream and one optional argument, writes
 * "bg-write-", and then PRINCs the argument, so an argument of 3 yields "bg-write-3". The presence
 * check runs before the prefix is written, so a missing argument signals FORMAT-ERROR and leaves
 * the stream untouched.
 */
package org.jallelix.lisp;

// Formatter for the control string "bg-write-~A".
public final class chunk_tmpDEDNNFIW_41 extends CompiledClosure {
    static final Symbol COMPLAINT_KEY = Lisp.internKeyword("COMPLAINT");
    static final AbstractString NAME_PREFIX_TEXT = new SimpleString("bg-write-");
    static final Symbol CONTROL_STRING_KEY = Lisp.internKeyword("CONTROL-STRING");
    /**
     * Offset 10 points at the "A" of "bg-write-~A": characters 0 through 8 are "bg-write-", 9 is
     * "~", and 10 is "A".
     */
    static final LispInteger ERROR_OFFSET = Fixnum.constants[10];
    static final Symbol OFFSET_KEY = Lisp.internKeyword("OFFSET");
    static final AbstractString CONTROL_STRING_TEXT = new SimpleString("bg-write-~A");
    static final Symbol FORMAT_ERROR_SYMBOL = Lisp.internInPackage("FORMAT-ERROR", "FORMAT");
    static final AbstractString FORMAT_ERROR_MESSAGE = new SimpleString("required argument missing");
    static final Symbol PRINC_FN = Symbol.PRINC;
    static final Symbol WRITE_STRING_FN = Symbol.WRITE_STRING;
    static final Symbol ERROR = Symbol.ERROR;

    @Override
    public final LispObject execute(final LispObject[] array) {
        // Slot 0 is the stream, slot 1 is the optional argument, and slot 2 is its supplied flag.
        final LispObject[] processArgs = this.processArgs(array, null);
        final LispThread currentThread = LispThread.currentThread();
        // Signal a format error when the directive's argument was not supplied.
        final LispObject name = (processArgs[2] != Lisp.NIL) ? processArgs[1]
                : currentThread.execute(chunk_tmpDEDNNFIW_41.ERROR, chunk_tmpDEDNNFIW_41.FORMAT_ERROR_SYMBOL, chunk_tmpDEDNNFIW_41.COMPLAINT_KEY, chunk_tmpDEDNNFIW_41.FORMAT_ERROR_MESSAGE, chunk_tmpDEDNNFIW_41.CONTROL_STRING_KEY, chunk_tmpDEDNNFIW_41.CONTROL_STRING_TEXT, chunk_tmpDEDNNFIW_41.OFFSET_KEY, chunk_tmpDEDNNFIW_41.ERROR_OFFSET);
        // The prefix must be written before the argument to produce the name in the control
        // string's order.
        currentThread.execute(chunk_tmpDEDNNFIW_41.WRITE_STRING_FN, chunk_tmpDEDNNFIW_41.NAME_PREFIX_TEXT, processArgs[0]);
        currentThread.execute(chunk_tmpDEDNNFIW_41.PRINC_FN, name, processArgs[0]);
        // The returned slot comes from the argument processor, so the results of the two writes
        // are dropped.
        return processArgs[3];
    }
    
    public chunk_tmpDEDNNFIW_41() {
        // One required stream parameter plus one optional parameter defaulting to NIL, whose
        // supplied flag is the slot tested in execute.
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[] { new ArgumentListProcessor.OptionalParam(true, Lisp.NIL) }, new ArgumentListProcessor.KeywordParam[0], false, false, Lisp.T));
    }

    private chunk_tmpDEDNNFIW_41(final ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
}
