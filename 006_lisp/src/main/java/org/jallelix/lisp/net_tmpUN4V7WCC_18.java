package org.jallelix.lisp;

/**
 * Prints the log line for REQUEST-HASHES as a FORMAT function that does the work of the control
 * string "requesting ~A~%". FORMAT calls it with the stream and the arguments. It writes
 * "requesting ", then the argument printed with PRINC, then a newline, and returns the arguments
 * it did not use. When no argument was given, it signals FORMAT:FORMAT-ERROR with a complaint,
 * that control string and an offset.
 */
public final class net_tmpUN4V7WCC_18 extends CompiledClosure {
    static final Symbol ERROR_SYM;
    static final Symbol FORMAT_ERROR_SYM;
    static final Symbol KEY_COMPLAINT;
    static final AbstractString MISSING_ARG_MSG;
    static final Symbol KEY_CONTROL_STRING;
    static final AbstractString CONTROL_STRING;
    static final Symbol KEY_OFFSET;
    static final LispInteger OFFSET_ARG;
    static final Symbol WRITE_STRING_SYM;
    static final AbstractString REQUESTING_PREFIX;
    static final Symbol PRINC_SYM;
    static final Symbol TERPRI_SYM;
    
    static {
        ERROR_SYM = Symbol.ERROR;
        FORMAT_ERROR_SYM = Lisp.internInPackage("FORMAT-ERROR", "FORMAT");
        KEY_COMPLAINT = Lisp.internKeyword("COMPLAINT");
        MISSING_ARG_MSG = new SimpleString("required argument missing");
        KEY_CONTROL_STRING = Lisp.internKeyword("CONTROL-STRING");
        CONTROL_STRING = new SimpleString("requesting ~A~%");
        KEY_OFFSET = Lisp.internKeyword("OFFSET");
        OFFSET_ARG = Fixnum.constants[12];
        WRITE_STRING_SYM = Symbol.WRITE_STRING;
        REQUESTING_PREFIX = new SimpleString("requesting ");
        PRINC_SYM = Symbol.PRINC;
        TERPRI_SYM = Symbol.TERPRI;
    }
    
    public net_tmpUN4V7WCC_18() {
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[] { new ArgumentListProcessor.OptionalParam(true, Lisp.NIL) }, new ArgumentListProcessor.KeywordParam[0], false, false, Lisp.T));
    }
    
    private net_tmpUN4V7WCC_18(final ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
    
    public final LispObject execute(final LispObject[] array) {
        final LispObject[] processArgs = this.processArgs(array, null);
        final LispThread currentThread = LispThread.currentThread();
        // processArgs: stream, argument, argument supplied-p, remaining arguments
        final LispObject argument = processArgs[2] != Lisp.NIL ? processArgs[1]
                : currentThread.execute(net_tmpUN4V7WCC_18.ERROR_SYM, net_tmpUN4V7WCC_18.FORMAT_ERROR_SYM, net_tmpUN4V7WCC_18.KEY_COMPLAINT, net_tmpUN4V7WCC_18.MISSING_ARG_MSG, net_tmpUN4V7WCC_18.KEY_CONTROL_STRING, net_tmpUN4V7WCC_18.CONTROL_STRING, net_tmpUN4V7WCC_18.KEY_OFFSET, net_tmpUN4V7WCC_18.OFFSET_ARG);
        // Reached only with a supplied argument, since ERROR does not return normally; all output
        // goes to the stream FORMAT passed first, which is standard output for FORMAT T.
        currentThread.execute(net_tmpUN4V7WCC_18.WRITE_STRING_SYM, net_tmpUN4V7WCC_18.REQUESTING_PREFIX, processArgs[0]);
        currentThread.execute(net_tmpUN4V7WCC_18.PRINC_SYM, argument, processArgs[0]);
        currentThread.execute(net_tmpUN4V7WCC_18.TERPRI_SYM, processArgs[0]);
        // The unused arguments, which are NIL for the single list that REQUEST-HASHES passes.
        return processArgs[3];
    }
}
