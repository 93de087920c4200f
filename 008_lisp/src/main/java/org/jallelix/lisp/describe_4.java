/*
 * Compiled formatter that writes "<object> is an object of type <type>." and a newline to the
 * stream in args[0], printing both values with PRIN1. Two optional arguments, each paired with a
 * supplied-p slot, follow the stream, and the rest of the argument list is returned untouched. If
 * either argument is absent, FORMAT-ERROR is signalled with COMPLAINT_TEXT, FORMAT_CONTROL_TEXT
 * and an offset chosen per argument.
 */
package org.jallelix.lisp;

public final class describe_4 extends CompiledClosure {
    static final Symbol TERPRI = Symbol.TERPRI;

    /**
     * Ends the sentence before TERPRI; this period and its control text are the only differences
     * from the colon-terminated heading formatter.
     */
    private static final SimpleString PERIOD_TEXT = new SimpleString(".");

    private static final SimpleString TYPE_SEPARATOR_TEXT =
        new SimpleString(" is an object of type ");

    private static final Symbol WRITE_STRING = Symbol.WRITE_STRING;

    static final Symbol PRIN1 = Symbol.PRIN1;

    private static final LispInteger SECOND_ARG_OFFSET = Fixnum.constants[25];

    private static final LispInteger FIRST_ARG_OFFSET = Fixnum.constants[1];

    private static final Symbol OFFSET_KEY = Lisp.internKeyword("OFFSET");

    private static final SimpleString FORMAT_CONTROL_TEXT =
        new SimpleString("~S is an object of type ~S.~%");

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
        // args: stream, object, supplied-p, type, supplied-p, remaining arguments
        args = processArgs(args, null);
        LispThread thread = LispThread.currentThread();
        LispObject object;
        // Checks run in order, object then type, so if both are missing the report carries
        // FIRST_ARG_OFFSET; the ERROR call does not return normally.
        if (args[2] != Lisp.NIL)
            object = args[1];
        else
            object = thread.execute(ERROR,
                                    FORMAT_ERROR,
                                    COMPLAINT_KEY, COMPLAINT_TEXT,
                                    CONTROL_STRING_KEY, FORMAT_CONTROL_TEXT,
                                    OFFSET_KEY, FIRST_ARG_OFFSET);
        LispObject type;
        // Testing the flag rather than the value means a supplied NIL type is printed, not treated
        // as missing.
        if (args[4] != Lisp.NIL)
            type = args[3];
        else
            type = thread.execute(ERROR,
                                  FORMAT_ERROR,
                                  COMPLAINT_KEY, COMPLAINT_TEXT,
                                  CONTROL_STRING_KEY, FORMAT_CONTROL_TEXT,
                                  OFFSET_KEY, SECOND_ARG_OFFSET);
        thread.execute(PRIN1, object, args[0]);
        thread.execute(WRITE_STRING, TYPE_SEPARATOR_TEXT, args[0]);
        thread.execute(PRIN1, type, args[0]);
        thread.execute(WRITE_STRING, PERIOD_TEXT, args[0]);
        thread.execute(TERPRI, args[0]);
        // args[5] holds any arguments beyond the two consumed here.
        return args[5];
    }

    public describe_4() {
        this(new ArgumentListProcessor(
                null, 1,
                new ArgumentListProcessor.OptionalParam[] {
            new ArgumentListProcessor.OptionalParam(true, Lisp.NIL),
            new ArgumentListProcessor.OptionalParam(true, Lisp.NIL)
        },
        new ArgumentListProcessor.KeywordParam[] {
        },
        false, false, Lisp.T));
    }

    /**
     * Wiring through a private constructor lets the public one build the processor inline and
     * still hand it this afterwards.
     */
    private describe_4(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
}
