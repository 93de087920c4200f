/*
 * Compiled formatter for the HOST line: it writes LABEL_TEXT, the argument after the stream in
 * PRIN1 form, and a newline, then returns the arguments it left unused. Without that argument it
 * signals FORMAT-ERROR carrying COMPLAINT_TEXT, FORMAT_CONTROL_TEXT and OFFSET_VALUE.
 */
package org.jallelix.lisp;

public final class describe_40 extends CompiledClosure {
    static final Symbol TERPRI = Symbol.TERPRI;

    static final Symbol PRIN1 = Symbol.PRIN1;

    private static final SimpleString LABEL_TEXT =
        new SimpleString("  HOST         ");

    private static final Symbol WRITE_STRING = Symbol.WRITE_STRING;

    private static final LispInteger OFFSET_VALUE = Fixnum.constants[16];

    private static final Symbol OFFSET_KEY = Lisp.internKeyword("OFFSET");

    /**
     * The part before ~S is identical to LABEL_TEXT, which keeps the error report consistent with
     * the printed output.
     */
    private static final SimpleString FORMAT_CONTROL_TEXT =
        new SimpleString("  HOST         ~S~%");

    private static final Symbol CONTROL_STRING_KEY =
        Lisp.internKeyword("CONTROL-STRING");

    private static final SimpleString COMPLAINT_TEXT =
        new SimpleString("required argument missing");

    private static final Symbol COMPLAINT_KEY =
        Lisp.internKeyword("COMPLAINT");

    private static final Symbol FORMAT_ERROR =
        Lisp.internInPackage("FORMAT-ERROR", "FORMAT");

    private static final Symbol ERROR = Symbol.ERROR;

    public final LispObject execute(LispObject[] args) {
        // args: stream, argument, argument supplied-p, remaining arguments
        args = processArgs(args, null);
        LispThread thread = LispThread.currentThread();
        LispObject host;
        // Only the supplied-p slot decides, so a host value of NIL is printed normally. ERROR does
        // not return normally, so the else branch ends the call.
        if (args[2] != Lisp.NIL)
            host = args[1];
        else
            host = thread.execute(ERROR,
                                  FORMAT_ERROR,
                                  COMPLAINT_KEY, COMPLAINT_TEXT,
                                  CONTROL_STRING_KEY, FORMAT_CONTROL_TEXT,
                                  OFFSET_KEY, OFFSET_VALUE);
        thread.execute(WRITE_STRING, LABEL_TEXT, args[0]);
        thread.execute(PRIN1, host, args[0]);
        thread.execute(TERPRI, args[0]);
        // The leftover arguments in args[3] go back to the caller for the following directives.
        return args[3];
    }

    public describe_40() {
        this(new ArgumentListProcessor(
                null, 1,
                new ArgumentListProcessor.OptionalParam[] {
            new ArgumentListProcessor.OptionalParam(true, Lisp.NIL)
        },
        new ArgumentListProcessor.KeywordParam[] {
        },
        false, false, Lisp.T));
    }

    /**
     * setFunction follows super(processor) because this cannot be passed in the chained
     * constructor call.
     */
    private describe_40(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
}
