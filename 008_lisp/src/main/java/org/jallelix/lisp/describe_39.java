/*
 * Compiled formatter for the heading "<object> is an object of type <type>:" followed by a
 * newline. It takes a stream and two optional arguments, each with a supplied-p slot, and prints
 * both with PRIN1 around TYPE_SEPARATOR_TEXT. It returns the arguments it did not consume. A
 * missing argument signals FORMAT-ERROR, and its :offset depends on which argument was absent.
 */
package org.jallelix.lisp;

public final class describe_39 extends CompiledClosure {
    static final Symbol TERPRI = Symbol.TERPRI;

    private static final SimpleString COLON_TEXT = new SimpleString(":");

    private static final SimpleString TYPE_SEPARATOR_TEXT =
        new SimpleString(" is an object of type ");

    private static final Symbol WRITE_STRING = Symbol.WRITE_STRING;

    static final Symbol PRIN1 = Symbol.PRIN1;

    /**
     * Two separate :offset values let the error for a missing object and the error for a missing
     * type point at different places in FORMAT_CONTROL_TEXT.
     */
    private static final LispInteger SECOND_ARG_OFFSET = Fixnum.constants[25];

    private static final LispInteger FIRST_ARG_OFFSET = Fixnum.constants[1];

    private static final Symbol OFFSET_KEY = Lisp.internKeyword("OFFSET");

    private static final SimpleString FORMAT_CONTROL_TEXT =
        new SimpleString("~S is an object of type ~S:~%");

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
        // The object is checked first, so when both arguments are absent the error carries
        // FIRST_ARG_OFFSET. ERROR does not return normally, so execution never continues past it.
        if (args[2] != Lisp.NIL)
            object = args[1];
        else
            object = thread.execute(ERROR,
                                    FORMAT_ERROR,
                                    COMPLAINT_KEY, COMPLAINT_TEXT,
                                    CONTROL_STRING_KEY, FORMAT_CONTROL_TEXT,
                                    OFFSET_KEY, FIRST_ARG_OFFSET);
        LispObject type;
        // An explicit NIL type still counts as supplied, because only args[4], the flag, is
        // tested.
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
        thread.execute(WRITE_STRING, COLON_TEXT, args[0]);
        thread.execute(TERPRI, args[0]);
        // args[5] is what remains after object and type, returned for the next directive.
        return args[5];
    }

    public describe_39() {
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
     * The processor is linked to this instance only after super(processor) completes, since Java
     * forbids this in the chained constructor's arguments.
     */
    private describe_39(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
}
