/*
 * Format function passed as the control argument to FORMAT when the temporary chunk name is built.
 * It prints its first format argument with PRINC, then writes the string -tmp to the stream, and
 * returns the unused arguments, as FORMAT with the control string ~A-tmp would. If no argument is
 * supplied, it signals a FORMAT-ERROR that names that control string, with offset 1.
 */
package org.jallelix.lisp;

public final class chunk_robust_tmpPYPYTRCI_2 extends CompiledClosure
{
    // String: -tmp
    static final AbstractString TMP_SUFFIX = new SimpleString("-tmp");
    // Symbol: write-string
    static final Symbol WRITE_STRING = Symbol.WRITE_STRING;
    // Symbol: princ
    static final Symbol PRINC = Symbol.PRINC;
    // Fixnum: 1
    static final LispInteger ONE = Fixnum.constants[1];
    // Symbol: :offset
    static final Symbol OFFSET_KEY = Lisp.internKeyword("OFFSET");
    // String: ~A-tmp
    static final AbstractString CONTROL_STRING = new SimpleString("~A-tmp");
    // Symbol: :control-string
    static final Symbol CONTROL_STRING_KEY = Lisp.internKeyword("CONTROL-STRING");
    // String: required argument missing
    static final AbstractString COMPLAINT_TEXT =
        new SimpleString("required argument missing");
    // Symbol: :complaint
    static final Symbol COMPLAINT_KEY = Lisp.internKeyword("COMPLAINT");
    // Symbol: format-error
    static final Symbol FORMAT_ERROR =
        Lisp.internInPackage("FORMAT-ERROR", "FORMAT");
    // Symbol: error
    static final Symbol ERROR = Symbol.ERROR;

    @Override
    public final LispObject execute(LispObject[] args) {
        // As the code below uses them, slot 0 is the output stream, slot 1 is the optional
        // argument, slot 2 is its supplied-p flag, and slot 3 is returned as the leftover
        // arguments.
        final LispObject[] _fc_args = processArgs(args, null);
        final LispThread thread = LispThread.currentThread();
        // The supplied-p flag is tested, not the value, so an explicit NIL argument still prints
        // as NIL. For example, calling this through FORMAT with "abcd" yields "abcd-tmp".
        final LispObject arg =
            _fc_args[2] != NIL
            ? _fc_args[1]
            : thread.execute(ERROR,
                FORMAT_ERROR,
                COMPLAINT_KEY, COMPLAINT_TEXT,
                CONTROL_STRING_KEY, CONTROL_STRING,
                OFFSET_KEY, ONE);
        thread.execute(PRINC, arg, _fc_args[0]);
        thread.execute(WRITE_STRING, TMP_SUFFIX,
            _fc_args[0]);
        // Returning the unused tail of the arguments follows the convention for FORMAT control
        // functions.
        return _fc_args[3];
    }

    public chunk_robust_tmpPYPYTRCI_2()
    {
        // Declares one required parameter, the stream, and one optional parameter that has a
        // supplied-p flag and defaults to NIL.
        this(new ArgumentListProcessor(null, 1,
            new ArgumentListProcessor.OptionalParam[]
                { new ArgumentListProcessor.OptionalParam(true, NIL) },
            new ArgumentListProcessor.KeywordParam[0],
            false, false, T));
    }

    private chunk_robust_tmpPYPYTRCI_2(ArgumentListProcessor processor)
    {
        super(processor);
        processor.setFunction(this);
    }
}
