/*
 * Writes two values to the stream given as the first argument, as the control string "~A ~A"
 * would: each value goes through PRINC, with one space between them. Each of the two optional
 * values comes with a supplied indicator, and a missing value signals FORMAT-ERROR with that
 * directive's offset. Both checks run before any output, so a missing value leaves the stream
 * untouched.
 */
package org.jallelix.lisp;

public final class lexer_tmpOW98LNEJ_8 extends CompiledClosure {
    static final Symbol SYM_ERROR          = Symbol.ERROR;

    static final Symbol SYM_FORMAT_ERROR
        = Lisp.internInPackage("FORMAT-ERROR", "FORMAT");

    static final Symbol SYM_COMPLAINT      = Lisp.internKeyword("COMPLAINT");
    static final AbstractString STR_MISSING_ARGUMENT
        = new SimpleString("required argument missing");

    static final Symbol SYM_CONTROL_STRING = Lisp.internKeyword("CONTROL-STRING");
    static final AbstractString STR_CONTROL_STRING = new SimpleString("~A ~A");

    static final Symbol SYM_OFFSET = Lisp.internKeyword("OFFSET");

    /**
     * Offsets 1 and 4 fall on the A of the first and second ~A in "~A ~A", which points the error
     * at the directive that lacked a value.
     */
    static final LispInteger INT_FIRST_OFFSET  = Fixnum.constants[1];
    static final LispInteger INT_SECOND_OFFSET = Fixnum.constants[4];

    static final Symbol SYM_PRINC = Symbol.PRINC;
    static final Symbol SYM_WRITE_STRING = Symbol.WRITE_STRING;
    static final AbstractString STR_SPACE = new SimpleString(" ");

    public final LispObject execute(LispObject[] args)
    {
        args = processArgs(args, null);
        final LispThread thread = LispThread.currentThread();
        // A missing optional argument signals a format error.
        final LispObject firstMessage = args[2] != Lisp.NIL
            ? args[1]
            : thread.execute(SYM_ERROR, SYM_FORMAT_ERROR, SYM_COMPLAINT, STR_MISSING_ARGUMENT, SYM_CONTROL_STRING, STR_CONTROL_STRING, SYM_OFFSET, INT_FIRST_OFFSET);
        final LispObject secondMessage = args[4] != Lisp.NIL
            ? args[3]
            : thread.execute(SYM_ERROR, SYM_FORMAT_ERROR, SYM_COMPLAINT, STR_MISSING_ARGUMENT, SYM_CONTROL_STRING, STR_CONTROL_STRING, SYM_OFFSET, INT_SECOND_OFFSET);
        thread.execute(SYM_PRINC, firstMessage, args[0]);
        thread.execute(SYM_WRITE_STRING, STR_SPACE, args[0]);
        thread.execute(SYM_PRINC, secondMessage, args[0]);
        // The result is the slot after the two value and indicator pairs, not either printed
        // value.
        return args[5];
    }

    public lexer_tmpOW98LNEJ_8() {
        // Declares one required parameter and two optionals defaulting to NIL; execute reads each
        // optional's value and its supplied indicator from adjacent slots, args[1]/args[2] and
        // args[3]/args[4].
        this(new ArgumentListProcessor(null, 1,
              new ArgumentListProcessor.OptionalParam[] {
                  new ArgumentListProcessor.OptionalParam(true, Lisp.NIL),
                  new ArgumentListProcessor.OptionalParam(true, Lisp.NIL),
              },
              new ArgumentListProcessor.KeywordParam[] {
              },
              false, false, Lisp.T));
    }

    private lexer_tmpOW98LNEJ_8(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
}
