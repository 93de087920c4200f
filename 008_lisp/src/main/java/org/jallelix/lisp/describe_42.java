/*
 * Writes a single labelled DIRECTORY line as a compiled formatter, taking the stream first and
 * then one optional argument with a supplied-p flag. The value is printed readably with PRIN1
 * after LABEL_TEXT and followed by a newline, and the leftover arguments are returned. A missing
 * argument raises FORMAT-ERROR instead.
 */
package org.jallelix.lisp;

public final class describe_42 extends CompiledClosure {
    static final Symbol TERPRI = Symbol.TERPRI;

    static final Symbol PRIN1 = Symbol.PRIN1;

    private static final SimpleString LABEL_TEXT =
        new SimpleString("  DIRECTORY    ");

    private static final Symbol WRITE_STRING = Symbol.WRITE_STRING;

    /**
     * Sent as :offset alongside FORMAT_CONTROL_TEXT, so the error locates the problem within that
     * control text.
     */
    private static final LispInteger OFFSET_VALUE = Fixnum.constants[16];

    private static final Symbol OFFSET_KEY = Lisp.internKeyword("OFFSET");

    private static final SimpleString FORMAT_CONTROL_TEXT =
        new SimpleString("  DIRECTORY    ~S~%");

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
        LispObject directory;
        // Because the flag in args[2] is tested, a directory of NIL is printed. ERROR never
        // returns normally, so directory is never assigned from it.
        if (args[2] != Lisp.NIL)
            directory = args[1];
        else
            directory = thread.execute(ERROR,
                                       FORMAT_ERROR,
                                       COMPLAINT_KEY, COMPLAINT_TEXT,
                                       CONTROL_STRING_KEY, FORMAT_CONTROL_TEXT,
                                       OFFSET_KEY, OFFSET_VALUE);
        thread.execute(WRITE_STRING, LABEL_TEXT, args[0]);
        thread.execute(PRIN1, directory, args[0]);
        thread.execute(TERPRI, args[0]);
        // Returns args[3], the arguments not consumed, for the following directives.
        return args[3];
    }

    public describe_42() {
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
     * Java cannot reference this in the chained constructor's arguments, so the link is made here
     * after super completes.
     */
    private describe_42(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
}
