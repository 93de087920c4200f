/*
 * Writes "PRIMARY KEY (", its single format argument printed with PRINC, and ")" to the stream
 * FORMAT supplies; _11 passes this function object to FORMAT in place of a control string.
 */
package org.jallelix.lisp;

// Format function for the control string "PRIMARY KEY (~A)": args are the stream,
// then the format argument with its supplied-p flag, then the remaining arguments.
public final class serialization_tmpR5PXBQ9V_12 extends CompiledClosure
{
    static final Symbol ERROR_SYMBOL;
    static final Symbol FORMAT_ERROR_SYMBOL;
    static final Symbol COMPLAINT_KEYWORD;
    static final AbstractString MISSING_ARGUMENT_MESSAGE;
    static final Symbol CONTROL_STRING_KEYWORD;
    static final AbstractString CONTROL_STRING_TEXT;
    static final Symbol OFFSET_KEYWORD;
    static final LispInteger DEFAULT_OFFSET;
    static final Symbol WRITE_STRING_SYMBOL;
    static final AbstractString OPEN_TEXT;
    static final Symbol PRINC_SYMBOL;
    static final AbstractString CLOSE_TEXT;

    public serialization_tmpR5PXBQ9V_12() {
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[] { new ArgumentListProcessor.OptionalParam(true, Lisp.NIL) }, new ArgumentListProcessor.KeywordParam[0], false, false, Lisp.T));
    }

    private serialization_tmpR5PXBQ9V_12(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }

    @Override
    public final LispObject execute(final LispObject[] array) {
        final LispObject[] processArgs = this.processArgs(array, null);
        final LispThread currentThread = LispThread.currentThread();
        // ERROR does not return, so P is only ever bound to a supplied argument. With no argument,
        // FORMAT-ERROR is signalled with the complaint, the control string text and DEFAULT_OFFSET
        // before anything is written to the stream.
        final LispObject p = (processArgs[2] != Lisp.NIL) ? processArgs[1] : currentThread.execute(ERROR_SYMBOL, FORMAT_ERROR_SYMBOL, COMPLAINT_KEYWORD, MISSING_ARGUMENT_MESSAGE, CONTROL_STRING_KEYWORD, CONTROL_STRING_TEXT, OFFSET_KEYWORD, DEFAULT_OFFSET);
        currentThread.execute(WRITE_STRING_SYMBOL, OPEN_TEXT, processArgs[0]);
        // PRINC prints without escape characters, so a string argument appears without quotes:
        // "id" gives PRIMARY KEY (id).
        currentThread.execute(PRINC_SYMBOL, p, processArgs[0]);
        currentThread.execute(WRITE_STRING_SYMBOL, CLOSE_TEXT, processArgs[0]);
        // Returning the unconsumed arguments is what FORMAT expects from a function used as a
        // control; for arguments (x y) this returns (y).
        return processArgs[3];
    }

    static {
        ERROR_SYMBOL = Symbol.ERROR;
        FORMAT_ERROR_SYMBOL = Lisp.internInPackage("FORMAT-ERROR", "FORMAT");
        COMPLAINT_KEYWORD = Lisp.internKeyword("COMPLAINT");
        MISSING_ARGUMENT_MESSAGE = new SimpleString("required argument missing");
        CONTROL_STRING_KEYWORD = Lisp.internKeyword("CONTROL-STRING");
        // CONTROL_STRING_TEXT and DEFAULT_OFFSET are only passed to the missing-argument error as
        // its :CONTROL-STRING and :OFFSET values; the written text comes from OPEN_TEXT and
        // CLOSE_TEXT.
        CONTROL_STRING_TEXT = new SimpleString("PRIMARY KEY (~A)");
        OFFSET_KEYWORD = Lisp.internKeyword("OFFSET");
        DEFAULT_OFFSET = Fixnum.constants[14];
        WRITE_STRING_SYMBOL = Symbol.WRITE_STRING;
        OPEN_TEXT = new SimpleString("PRIMARY KEY (");
        PRINC_SYMBOL = Symbol.PRINC;
        CLOSE_TEXT = new SimpleString(")");
    }
}
