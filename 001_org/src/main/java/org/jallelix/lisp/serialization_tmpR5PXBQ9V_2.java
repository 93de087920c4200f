/*
 * Writes a CREATE TABLE statement to the stream FORMAT supplies: "CREATE TABLE ", the first
 * argument, "(", the second and third arguments back to back, then ")", with the arguments printed
 * by PRINC. For example, "t", "a INT, b INT" and ", PRIMARY KEY (a)" give "CREATE TABLE t(a INT, b
 * INT, PRIMARY KEY (a))".
 */
package org.jallelix.lisp;

// Format function for the control string "CREATE TABLE ~A(~A~A)".
public final class serialization_tmpR5PXBQ9V_2 extends CompiledClosure
{
    public serialization_tmpR5PXBQ9V_2()
    {
        // Three optional parameters with supplied-p flags give this processed array: stream at 0,
        // arguments at 1, 3 and 5 with their flags at 2, 4 and 6, and remaining arguments at 7.
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[] { new ArgumentListProcessor.OptionalParam(true, Lisp.NIL),
            new ArgumentListProcessor.OptionalParam(true, Lisp.NIL), new ArgumentListProcessor.OptionalParam(true, Lisp.NIL) }, new ArgumentListProcessor.KeywordParam[0], false, false, Lisp.T));
    }

    private serialization_tmpR5PXBQ9V_2(ArgumentListProcessor processor)
    {
        super(processor);
        processor.setFunction(this);
    }
    
    static final Symbol ERROR_SYMBOL = Symbol.ERROR;
    
    static final Symbol FORMAT_ERROR_SYMBOL = Lisp.internInPackage("FORMAT-ERROR", "FORMAT");
    
    static final Symbol COMPLAINT_KEYWORD = Lisp.internKeyword("COMPLAINT");
    
    static final AbstractString MISSING_ARGUMENT_MESSAGE = new SimpleString("required argument missing");
    
    static final Symbol CONTROL_STRING_KEYWORD = Lisp.internKeyword("CONTROL-STRING");
    
    static final AbstractString CONTROL_STRING_TEXT = new SimpleString("CREATE TABLE ~A(~A~A)");
    
    static final Symbol OFFSET_KEYWORD = Lisp.internKeyword("OFFSET");
    
    /**
     * The three offsets are only passed to the missing-argument error, one for each argument in
     * order; they do not affect the written text.
     */
    static final LispInteger FIRST_OFFSET = Fixnum.constants[14];
    
    static final LispInteger SECOND_OFFSET = Fixnum.constants[17];
    
    static final LispInteger THIRD_OFFSET = Fixnum.constants[19];
    
    static final Symbol WRITE_STRING_SYMBOL = Symbol.WRITE_STRING;
    
    static final AbstractString CREATE_PREFIX_TEXT = new SimpleString("CREATE TABLE ");
    
    static final Symbol PRINC_SYMBOL = Symbol.PRINC;
    
    static final AbstractString OPEN_PAREN_TEXT = new SimpleString("(");
    
    static final AbstractString CLOSE_TEXT = new SimpleString(")");
    
    @Override
    public final LispObject execute(LispObject[] paramVarArgs)
    {
        LispObject processedStreamArgs[] = processArgs(paramVarArgs, null);
        LispThread currentThread = LispThread.currentThread();

        // All three arguments are checked before any output, and ERROR does not return, so a
        // missing argument signals FORMAT-ERROR with nothing written to the stream.
        LispObject text = processedStreamArgs[2] != Lisp.NIL ? processedStreamArgs[1]
            : currentThread.execute(ERROR_SYMBOL, FORMAT_ERROR_SYMBOL,
                COMPLAINT_KEYWORD, MISSING_ARGUMENT_MESSAGE,
                CONTROL_STRING_KEYWORD, CONTROL_STRING_TEXT, OFFSET_KEYWORD, FIRST_OFFSET);

        LispObject columns = processedStreamArgs[4] != Lisp.NIL ? processedStreamArgs[3]
            : currentThread.execute(ERROR_SYMBOL, FORMAT_ERROR_SYMBOL,
                COMPLAINT_KEYWORD, MISSING_ARGUMENT_MESSAGE,
                CONTROL_STRING_KEYWORD, CONTROL_STRING_TEXT, OFFSET_KEYWORD, SECOND_OFFSET);

        LispObject options = processedStreamArgs[6] != Lisp.NIL ? processedStreamArgs[5]
            : currentThread.execute(ERROR_SYMBOL, FORMAT_ERROR_SYMBOL,
                COMPLAINT_KEYWORD, MISSING_ARGUMENT_MESSAGE,
                CONTROL_STRING_KEYWORD, CONTROL_STRING_TEXT, OFFSET_KEYWORD, THIRD_OFFSET);

        LispObject stream = processedStreamArgs[0];

            currentThread.execute(WRITE_STRING_SYMBOL,
                CREATE_PREFIX_TEXT, stream);
 
            currentThread.execute(PRINC_SYMBOL,
                text, stream);
 
            currentThread.execute(WRITE_STRING_SYMBOL,
                OPEN_PAREN_TEXT, stream);
 
            currentThread.execute(PRINC_SYMBOL,
                columns, stream);
 
            // No separator is written between columns and options, so any comma must already start
            // the third argument; an empty string there gives a plain column list.
            currentThread.execute(PRINC_SYMBOL,
                options, stream);
 
            currentThread.execute(WRITE_STRING_SYMBOL,
                CLOSE_TEXT, stream);
                
            // Returns the unconsumed arguments, as FORMAT expects; with exactly three arguments
            // this is NIL.
            return processedStreamArgs[7];
    }
}
