/*
 * Prints one register line when FORMAT calls it with the stream in args[0] followed by register
 * index, start and end. It writes a newline, "REG " and the index, then " start=" and the start,
 * then " end=" and the end. Each number is written in decimal with :radix and :escape off. It
 * mirrors CONTROL_REG_FORMAT, and if any of the three arguments is absent it signals FORMAT-ERROR
 * before printing anything.
 */
package org.jallelix.lisp;

public final class retest_tmpJ59338J2_10 extends CompiledClosure
{

    static final AbstractString STR_END;
    static final AbstractString STR_START;
    static final Symbol KEY_RADIX;
    static final Symbol KEY_ESCAPE;
    static final LispInteger RADIX_TEN;
    static final Symbol KEY_BASE;
    static final Symbol KEY_STREAM;
    static final Symbol WRITE;
    static final AbstractString STR_REG;
    static final Symbol WRITE_STRING;
    static final Symbol TERPRI;
    static final LispInteger END_ARG_OFFSET;
    static final LispInteger START_ARG_OFFSET;
    static final LispInteger REG_ARG_OFFSET;
    static final Symbol KEY_OFFSET;
    static final AbstractString STR_REQUIRED_ARG_MISSING;
    static final Symbol KEY_CONTROL_STRING;
    static final AbstractString CONTROL_REG_FORMAT;
    static final Symbol KEY_COMPLAINT;
    static final Symbol FORMAT_ERROR;
    static final Symbol ERROR;

    public final LispObject execute(LispObject objects[])
    {
        LispObject args[] = processArgs(objects, null);
        LispThread thread = LispThread.currentThread();
        // a missing format argument signals a FORMAT-ERROR at its offset in the control string
        LispObject reg = args[2] != Lisp.NIL ? args[1]
                : thread.execute(ERROR, FORMAT_ERROR, KEY_COMPLAINT, STR_REQUIRED_ARG_MISSING, KEY_CONTROL_STRING, CONTROL_REG_FORMAT, KEY_OFFSET, REG_ARG_OFFSET);
        // The checks run in the order reg, start, end. So when only the register index is
        // supplied, the error reports offset 16.
        LispObject start = args[4] != Lisp.NIL ? args[3]
                : thread.execute(ERROR, FORMAT_ERROR, KEY_COMPLAINT, STR_REQUIRED_ARG_MISSING, KEY_CONTROL_STRING, CONTROL_REG_FORMAT, KEY_OFFSET, START_ARG_OFFSET);
        LispObject end = args[6] != Lisp.NIL ? args[5]
                : thread.execute(ERROR, FORMAT_ERROR, KEY_COMPLAINT, STR_REQUIRED_ARG_MISSING, KEY_CONTROL_STRING, CONTROL_REG_FORMAT, KEY_OFFSET, END_ARG_OFFSET);
        // TERPRI plays the part of the leading ~% and writes the newline to the stream before the
        // REG label.
        thread.execute(TERPRI, args[0]);
        thread.execute(WRITE_STRING, STR_REG, args[0]);
        Symbol symbol = WRITE;
        // Passing :base 10, :radix nil and :escape nil makes WRITE print an integer as plain
        // decimal digits, as ~D does. A fresh nine-element argument array is built for each of the
        // three WRITE calls.
        LispObject writeArgs1[] = new LispObject[9];
        writeArgs1[0] = reg;
        writeArgs1[1] = KEY_STREAM;
        writeArgs1[2] = args[0];
        writeArgs1[3] = KEY_BASE;
        writeArgs1[4] = RADIX_TEN;
        writeArgs1[5] = KEY_RADIX;
        writeArgs1[6] = Lisp.NIL;
        writeArgs1[7] = KEY_ESCAPE;
        writeArgs1[8] = Lisp.NIL;
        thread.execute(symbol, writeArgs1);
        thread.execute(WRITE_STRING, STR_START, args[0]);
        Symbol symbol1 = WRITE;
        LispObject writeArgs2[] = new LispObject[9];
        writeArgs2[0] = start;
        writeArgs2[1] = KEY_STREAM;
        writeArgs2[2] = args[0];
        writeArgs2[3] = KEY_BASE;
        writeArgs2[4] = RADIX_TEN;
        writeArgs2[5] = KEY_RADIX;
        writeArgs2[6] = Lisp.NIL;
        writeArgs2[7] = KEY_ESCAPE;
        writeArgs2[8] = Lisp.NIL;
        thread.execute(symbol1, writeArgs2);
        thread.execute(WRITE_STRING, STR_END, args[0]);
        Symbol symbol2 = WRITE;
        LispObject writeArgs3[] = new LispObject[9];
        writeArgs3[0] = end;
        writeArgs3[1] = KEY_STREAM;
        writeArgs3[2] = args[0];
        writeArgs3[3] = KEY_BASE;
        writeArgs3[4] = RADIX_TEN;
        writeArgs3[5] = KEY_RADIX;
        writeArgs3[6] = Lisp.NIL;
        writeArgs3[7] = KEY_ESCAPE;
        writeArgs3[8] = Lisp.NIL;
        thread.execute(symbol2, writeArgs3);
        // Returns the rest list that follows the three optionals, so the caller gets back any
        // arguments this line did not use.
        return args[7];
    }

    public retest_tmpJ59338J2_10()
    {
        // All three optionals record whether they were supplied, which drives the missing-argument
        // errors above.
        // The trailing T gathers any remaining arguments as a rest list in args[1] or args[7].
        super(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[] {
            new ArgumentListProcessor.OptionalParam(true, Lisp.NIL),
            new ArgumentListProcessor.OptionalParam(true, Lisp.NIL),
            new ArgumentListProcessor.OptionalParam(true, Lisp.NIL) },
            new ArgumentListProcessor.KeywordParam[0], false, false, Lisp.T));
        getArgumentListProcessor().setFunction(this);
    }

    static 
    {
        // FORMAT-ERROR is interned in the FORMAT package and is signalled with :complaint,
        // :control-string and :offset.
        FORMAT_ERROR = Lisp.internInPackage("FORMAT-ERROR", "FORMAT");
        ERROR = Symbol.ERROR;
        KEY_COMPLAINT = Lisp.internKeyword("COMPLAINT");
        STR_REQUIRED_ARG_MISSING = new SimpleString("required argument missing");
        KEY_CONTROL_STRING = Lisp.internKeyword("CONTROL-STRING");
        CONTROL_REG_FORMAT = new SimpleString("~%REG ~D start=~D end=~D");
        KEY_OFFSET = Lisp.internKeyword("OFFSET");
        // Each offset points at the D of one ~D in "~%REG ~D start=~D end=~D": the D for the index
        // is at 7, the D for start at 16 and the D for end at 23.
        REG_ARG_OFFSET = Fixnum.constants[7];
        START_ARG_OFFSET = Fixnum.constants[16];
        END_ARG_OFFSET = Fixnum.constants[23];
        TERPRI = Symbol.TERPRI;
        WRITE_STRING = Symbol.WRITE_STRING;
        STR_REG = new SimpleString("REG ");
        WRITE = Symbol.WRITE;
        KEY_STREAM = Keyword.STREAM;
        KEY_BASE = Lisp.internKeyword("BASE");
        RADIX_TEN = Fixnum.constants[10];
        KEY_RADIX = Lisp.internKeyword("RADIX");
        KEY_ESCAPE = Lisp.internKeyword("ESCAPE");
        STR_START = new SimpleString(" start=");
        STR_END = new SimpleString(" end=");
    }
}
