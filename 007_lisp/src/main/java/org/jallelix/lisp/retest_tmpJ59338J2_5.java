/*
 * Prints one match result to a stream. It takes the stream plus four optional values (matched,
 * start, len and regs) and writes them on a new line as labeled fields, for example "matched=T
 * start=0 len=3 regs=NIL". Each of the four values is needed in practice: if one is missing, the
 * closure signals FORMAT-ERROR and reports that value's position in the matching control string.
 * In this way it reproduces that string's directives with direct PRINC calls.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class retest_tmpJ59338J2_5 extends CompiledClosure
{
    static final Symbol ERROR = Symbol.ERROR;
    static final Symbol FORMAT_ERROR = internInPackage("FORMAT-ERROR", "FORMAT");
    static final Symbol KEYWORD_COMPLAINT = internKeyword("COMPLAINT");
    static final AbstractString REQUIRED_ARGUMENT_MISSING = new SimpleString("required argument missing");
    static final Symbol KEYWORD_CONTROL_STRING = internKeyword("CONTROL-STRING");
    static final AbstractString MATCH_CONTROL_STRING = new SimpleString("~%matched=~A start=~A len=~A regs=~A");
    static final Symbol KEYWORD_OFFSET = internKeyword("OFFSET");
    /**
     * Each offset points at the A of one ~A in the control string. Counting from 0, "~%matched="
     * fills positions 0 to 9, so the first ~ is at 10 and its A at 11; the same counting gives 20,
     * 27 and 35 for start, len and regs.
     */
    static final LispInteger OFFSET_MATCHED = Fixnum.getInstance(11);
    static final LispInteger OFFSET_START = Fixnum.getInstance(20);
    static final LispInteger OFFSET_LEN = Fixnum.getInstance(27);
    static final LispInteger OFFSET_REGS = Fixnum.getInstance(35);
    static final Symbol TERPRI = Symbol.TERPRI;
    static final Symbol WRITE_STRING = Symbol.WRITE_STRING;
    static final AbstractString MATCHED_LABEL = new SimpleString("matched=");
    static final Symbol PRINC = Symbol.PRINC;
    static final AbstractString START_LABEL = new SimpleString(" start=");
    static final AbstractString LEN_LABEL = new SimpleString(" len=");
    static final AbstractString REGS_LABEL = new SimpleString(" regs=");

    public retest_tmpJ59338J2_5()
    {
        // Each OptionalParam(true, NIL) defaults to NIL and also requests a supplied flag. The
        // body therefore reads the stream at index 0, then value/flag pairs at indices 1-2, 3-4,
        // 5-6 and 7-8.
        this(new ArgumentListProcessor(
            null,
            1,
            new ArgumentListProcessor.OptionalParam[]{
                new ArgumentListProcessor.OptionalParam(true,NIL),
                new ArgumentListProcessor.OptionalParam(true,NIL),
                new ArgumentListProcessor.OptionalParam(true,NIL),
                new ArgumentListProcessor.OptionalParam(true,NIL)
            },
            new ArgumentListProcessor.KeywordParam[]{

            },
            false,
            false,
            T
            ));
    }

    private retest_tmpJ59338J2_5(ArgumentListProcessor processor)
    {
        super(processor);
        processor.setFunction(this);
    }

    @Override
    public final LispObject execute(LispObject[] args)
    {
        LispObject[] args_0 = this.processArgs(args, null);
        LispThread thread = LispThread.currentThread();
        // All four values are resolved before any output, so a missing argument signals the error
        // with nothing yet written to the stream. The ERROR call runs only when the flag for that
        // value is NIL.
        final LispObject matched_0 = (args_0[2] != NIL?args_0[1]:thread.execute(ERROR,FORMAT_ERROR,KEYWORD_COMPLAINT,REQUIRED_ARGUMENT_MISSING, KEYWORD_CONTROL_STRING, MATCH_CONTROL_STRING, KEYWORD_OFFSET, OFFSET_MATCHED));
        final LispObject start_1 = (args_0[4] != NIL?args_0[3]:thread.execute(ERROR,FORMAT_ERROR,KEYWORD_COMPLAINT,REQUIRED_ARGUMENT_MISSING, KEYWORD_CONTROL_STRING, MATCH_CONTROL_STRING, KEYWORD_OFFSET, OFFSET_START));
        final LispObject len_2 = (args_0[6] != NIL?args_0[5]:thread.execute(ERROR,FORMAT_ERROR,KEYWORD_COMPLAINT,REQUIRED_ARGUMENT_MISSING, KEYWORD_CONTROL_STRING, MATCH_CONTROL_STRING, KEYWORD_OFFSET, OFFSET_LEN));
        final LispObject regs_3 = (args_0[8] != NIL?args_0[7]:thread.execute(ERROR,FORMAT_ERROR,KEYWORD_COMPLAINT,REQUIRED_ARGUMENT_MISSING, KEYWORD_CONTROL_STRING, MATCH_CONTROL_STRING, KEYWORD_OFFSET, OFFSET_REGS));
        {
            // Every write goes to the stream in slot 0, in the same order as the fields of the
            // control string.
            thread.execute(TERPRI,args_0[0]);
            thread.execute(WRITE_STRING,MATCHED_LABEL,args_0[0]);
            thread.execute(PRINC,matched_0,args_0[0]);
            thread.execute(WRITE_STRING,START_LABEL,args_0[0]);
            thread.execute(PRINC,start_1,args_0[0]);
            thread.execute(WRITE_STRING,LEN_LABEL,args_0[0]);
            thread.execute(PRINC,len_2,args_0[0]);
            thread.execute(WRITE_STRING,REGS_LABEL,args_0[0]);
            thread.execute(PRINC,regs_3,args_0[0]);
            // Returns slot 9, the first slot after the four value/flag pairs.
            return args_0[9];
        }
    }
}
