/*
 * Compiled formatter that writes LABEL_TEXT, the optional argument in PRIN1 form and a newline to
 * the stream in args[0], then returns the unconsumed arguments. A call without that argument
 * instead signals FORMAT-ERROR with the complaint, FORMAT_CONTROL_TEXT, and OFFSET_VALUE as
 * :offset.
 */
package org.jallelix.lisp;

public final class describe_37 extends CompiledClosure {
    static final Symbol TERPRI = Symbol.TERPRI;

    static final Symbol PRIN1 = Symbol.PRIN1;

    private static final SimpleString LABEL_TEXT =
        new SimpleString("  VERSION      ");

    private static final Symbol WRITE_STRING = Symbol.WRITE_STRING;

    private static final LispInteger OFFSET_VALUE = Fixnum.constants[16];

    private static final Symbol OFFSET_KEY = Lisp.internKeyword("OFFSET");

    /**
     * Its text before ~S equals LABEL_TEXT, so a successful call prints what this control string
     * describes.
     */
    private static final SimpleString FORMAT_CONTROL_TEXT =
        new SimpleString("  VERSION      ~S~%");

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
        LispObject version;
        // Presence is judged by the supplied-p slot alone, so passing NIL prints NIL. The error
        // branch leaves through ERROR's non-local exit.
        if (args[2] != Lisp.NIL)
            version = args[1];
        else
            version = thread.execute(ERROR,
                                     FORMAT_ERROR,
                                     COMPLAINT_KEY, COMPLAINT_TEXT,
                                     CONTROL_STRING_KEY, FORMAT_CONTROL_TEXT,
                                     OFFSET_KEY, OFFSET_VALUE);
        thread.execute(WRITE_STRING, LABEL_TEXT, args[0]);
        thread.execute(PRIN1, version, args[0]);
        thread.execute(TERPRI, args[0]);
        // args[3] is the rest of the argument list, left for later directives.
        return args[3];
    }

    public describe_37() {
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
     * setFunction runs once super has finished, giving the processor a reference back to this
     * instance; Java does not allow this inside the chained call's arguments.
     */
    private describe_37(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
}
