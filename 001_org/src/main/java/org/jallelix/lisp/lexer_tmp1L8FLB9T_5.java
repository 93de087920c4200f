/*
 * Writes a pattern built from two values to a stream, and signals a FORMAT-ERROR if either value
 * is missing. It takes a stream and two optional values. A missing value makes it call ERROR with
 * the complaint "required argument missing", CONTROL_PATTERN and one of two offsets. Otherwise it
 * writes \<, the first value by PRINC, [ \n\t]+, the second value by PRINC, then \>.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class lexer_tmp1L8FLB9T_5 extends CompiledClosure
{

    public final LispObject execute(LispObject[] args)
    {
        // After processArgs the array holds the stream in slot 0, the first optional and its
        // supplied flag in slots 1 and 2, and the second optional and its flag in slots 3 and 4.
        args = processArgs(args, null);
        final LispThread thread = LispThread.currentThread();
        final LispObject complaint =
        (((args[2] != NIL) ? args[1] :
          thread.execute(ERROR_SYMBOL,
                         FORMAT_ERROR_SYMBOL,
                         COMPLAINT_KEY,
                         REQUIRED_ARG_MISSING,
                         CONTROL_STRING_KEY,
                         CONTROL_PATTERN,
                         OFFSET_KEY,
                         FIRST_OFFSET)));
        final LispObject args_lst =
        (((args[4] != NIL) ? args[3] :
          thread.execute(ERROR_SYMBOL,
                         FORMAT_ERROR_SYMBOL,
                         COMPLAINT_KEY,
                         REQUIRED_ARG_MISSING,
                         CONTROL_STRING_KEY,
                         CONTROL_PATTERN,
                         OFFSET_KEY,
                         SECOND_OFFSET)));
        // Example: with values SELECT and FROM the stream gets \<SELECT[ \n\t]+FROM\>, where \n
        // and \t are backslash-letter pairs written as text, not newline or tab characters.
        thread.execute(WRITE_STRING_SYM, WORD_START, args[0]);
        thread.execute(PRINC_SYM, complaint, args[0]);
        thread.execute(WRITE_STRING_SYM, WHITESPACE_PATTERN, args[0]);
        thread.execute(PRINC_SYM, args_lst, args[0]);
        thread.execute(WRITE_STRING_SYM, WORD_END, args[0]);
        return args[5];
    }

    static final AbstractString WHITESPACE_PATTERN =
    new SimpleString("[ \\n\\t]+") ;

    static final Symbol PRINC_SYM = Symbol.PRINC;

    static final AbstractString WORD_END = new SimpleString("\\>") ;

    static final AbstractString WORD_START = new SimpleString("\\<") ;

    static final Symbol WRITE_STRING_SYM = Symbol.WRITE_STRING;

    static final LispInteger SECOND_OFFSET = (LispInteger) Fixnum.constants[13];

    static final LispInteger FIRST_OFFSET = (LispInteger) Fixnum.constants[3];

    static final Symbol OFFSET_KEY = Lisp.internKeyword("OFFSET") ;

    static final AbstractString CONTROL_PATTERN =
    new SimpleString("\\<~A[ \\n\\t]+~A\\>") ;

    static final Symbol CONTROL_STRING_KEY =
    Lisp.internKeyword("CONTROL-STRING") ;

    static final AbstractString REQUIRED_ARG_MISSING =
    new SimpleString("required argument missing") ;

    static final Symbol COMPLAINT_KEY = Lisp.internKeyword("COMPLAINT") ;

    static final Symbol FORMAT_ERROR_SYMBOL =
    Lisp.internInPackage("FORMAT-ERROR", "FORMAT") ;

    static final Symbol ERROR_SYMBOL = Symbol.ERROR;

    public lexer_tmp1L8FLB9T_5() {
        this(new ArgumentListProcessor(null, 1,
                                       new ArgumentListProcessor.OptionalParam[] {
                                       new ArgumentListProcessor.OptionalParam(true, NIL),
                                       new ArgumentListProcessor.OptionalParam(true, NIL) },
                                       new ArgumentListProcessor.KeywordParam[] {  }, false, false, Lisp.T));
    }

    private lexer_tmp1L8FLB9T_5(ArgumentListProcessor processor) {
        super(processor);
        // The processor is built before this closure exists, so it is linked back to it once super
        // has run.
        processor.setFunction(this);
    }

}
