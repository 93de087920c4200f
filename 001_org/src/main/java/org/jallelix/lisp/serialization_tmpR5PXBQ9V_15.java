/*
 * Writes its two format arguments to the stream FORMAT supplies, printed with PRINC and separated
 * by one space; "id" and "INTEGER" give "id INTEGER". _14 uses it in place of a control string.
 */
package org.jallelix.lisp;

// Format function for the control string "~A ~A".
public final class serialization_tmpR5PXBQ9V_15 extends CompiledClosure
{
    static final Symbol ERROR_SYMBOL;
    static final Symbol FORMAT_ERROR_SYMBOL;
    static final Symbol COMPLAINT_KEYWORD;
    static final AbstractString MISSING_ARGUMENT_MESSAGE;
    static final Symbol CONTROL_STRING_KEYWORD;
    static final AbstractString CONTROL_STRING_TEXT;
    static final Symbol OFFSET_KEYWORD;
    static final LispInteger FIRST_OFFSET;
    static final LispInteger SECOND_OFFSET;
    static final Symbol PRINC_SYMBOL;
    static final Symbol WRITE_STRING_SYMBOL;
    static final AbstractString SPACE_TEXT;

    public serialization_tmpR5PXBQ9V_15() {
        // Two optional parameters, each with a supplied-p flag, give this processed array: stream
        // at 0, first argument at 1 with its flag at 2, second argument at 3 with its flag at 4,
        // and remaining arguments at 5.
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[] { new ArgumentListProcessor.OptionalParam(true, Lisp.NIL), new ArgumentListProcessor.OptionalParam(true, Lisp.NIL) }, new ArgumentListProcessor.KeywordParam[0], false, false, Lisp.T));
    }

    private serialization_tmpR5PXBQ9V_15(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }

    @Override
    public final LispObject execute(final LispObject[] array) {
        final LispObject[] processArgs = this.processArgs(array, null);
        final LispThread currentThread = LispThread.currentThread();
        // Both arguments are checked before any output, so if either is missing FORMAT-ERROR is
        // signalled with nothing written. FIRST_OFFSET goes with a missing first argument and
        // SECOND_OFFSET with a missing second; neither offset affects the output.
        final LispObject car2 = (processArgs[2] != Lisp.NIL) ? processArgs[1] : currentThread.execute(ERROR_SYMBOL, FORMAT_ERROR_SYMBOL, COMPLAINT_KEYWORD, MISSING_ARGUMENT_MESSAGE, CONTROL_STRING_KEYWORD, CONTROL_STRING_TEXT, OFFSET_KEYWORD, FIRST_OFFSET);
        final LispObject cdr = (processArgs[4] != Lisp.NIL) ? processArgs[3] : currentThread.execute(ERROR_SYMBOL, FORMAT_ERROR_SYMBOL, COMPLAINT_KEYWORD, MISSING_ARGUMENT_MESSAGE, CONTROL_STRING_KEYWORD, CONTROL_STRING_TEXT, OFFSET_KEYWORD, SECOND_OFFSET);
        currentThread.execute(PRINC_SYMBOL, car2, processArgs[0]);
        currentThread.execute(WRITE_STRING_SYMBOL, SPACE_TEXT, processArgs[0]);
        currentThread.execute(PRINC_SYMBOL, cdr, processArgs[0]);
        // Returns the unconsumed arguments, as FORMAT expects from a function used as a control;
        // with exactly two arguments this is NIL.
        return processArgs[5];
    }

    static {
        ERROR_SYMBOL = Symbol.ERROR;
        FORMAT_ERROR_SYMBOL = Lisp.internInPackage("FORMAT-ERROR", "FORMAT");
        COMPLAINT_KEYWORD = Lisp.internKeyword("COMPLAINT");
        MISSING_ARGUMENT_MESSAGE = new SimpleString("required argument missing");
        CONTROL_STRING_KEYWORD = Lisp.internKeyword("CONTROL-STRING");
        CONTROL_STRING_TEXT = new SimpleString("~A ~A");
        OFFSET_KEYWORD = Lisp.internKeyword("OFFSET");
        FIRST_OFFSET = Fixnum.constants[1];
        SECOND_OFFSET = Fixnum.constants[4];
        PRINC_SYMBOL = Symbol.PRINC;
        WRITE_STRING_SYMBOL = Symbol.WRITE_STRING;
        SPACE_TEXT = new SimpleString(" ");
    }
}
