/*
 * Acts as a function control for FORMAT, producing the same output as the control string "DROP
 * TABLE ~A". It writes "DROP TABLE " and then its argument as PRINC prints it. FORMAT passes the
 * output stream first, and the value to print is optional. When the value is missing, the code
 * signals a FORMAT-ERROR naming the control string and the offset of the ~A directive. It returns
 * the arguments left after the one it consumed.
 */
package org.jallelix.lisp;

// ============================================================================
public final class
    api_tmpT5KLPC0H_16

            extends    CompiledClosure

// ============================================================================
{


    // State
    static final Symbol  DROP_TABLE_CONTROL_STRING_KEYWORD
            = Lisp.internKeyword("CONTROL-STRING");
    static final Symbol  OFFSET_KEYWORD
            = Lisp.internKeyword("OFFSET");
    /**
     * Offset of the A in ~A, counting from zero: "DROP TABLE " fills positions 0 to 10, the tilde
     * is at 11 and the A at 12.
     */
    static final LispInteger  DROP_TABLE_OFFSET = Fixnum.constants[12];
    static final AbstractString  DROP_TABLE_CONTROL_STRING = new SimpleString("DROP TABLE ~A");
    static final Symbol  ERROR_COMPLAINT_KEYWORD
            = Lisp.internKeyword("COMPLAINT");
    static final AbstractString  ERROR_COMPLAINT
            = new SimpleString("required argument missing");
    static final Symbol  WRITE_STRING_SYMBOL
            = Symbol.WRITE_STRING;
    static final AbstractString  DROP_TABLE_PREFIX
            = new SimpleString("DROP TABLE ");
    static final Symbol  PRINC_SYMBOL
            = Symbol.PRINC;
    static final Symbol  ERROR_SYMBOL
            = Symbol.ERROR;
    static final Symbol  FORMAT_COND_ERROR
            = Lisp.internInPackage("FORMAT-ERROR", "FORMAT");

    // ========================================================================
    // Runtime
    // ========================================================================
    @Override

  public final LispObject
    execute(
        LispObject[] args)
    {
        // Process arguments.
        args = processArgs(args, null);
        final LispThread _thread = LispThread.currentThread();
        ClosureBinding[] ctx = this.ctx;
        // After processing, args[0] is the stream, args[1] the optional value, args[2] its
        // supplied flag and args[3] the trailing arguments.
        LispObject local_value;

        ///////////////////////////////////////////
        // Use the optional argument, or signal a format error when it is missing
        if (args[2] != Lisp.NIL)
            local_value = args[1];
        else
            local_value = _thread.execute(ERROR_SYMBOL, FORMAT_COND_ERROR, ERROR_COMPLAINT_KEYWORD,
                ERROR_COMPLAINT, DROP_TABLE_CONTROL_STRING_KEYWORD,
                DROP_TABLE_CONTROL_STRING, OFFSET_KEYWORD, DROP_TABLE_OFFSET);

        // The prefix is written to the stream before the value is printed, and both go to the same
        // stream, so this order fixes the output.
        Symbol write_string_symbol = WRITE_STRING_SYMBOL;
        LispObject drop_table_prefix = DROP_TABLE_PREFIX;
        LispObject rebound_1 = args[0];
        _thread.execute(write_string_symbol,
            drop_table_prefix, rebound_1);
        Symbol princ_symbol = PRINC_SYMBOL;
        LispObject rebound_2 = local_value;
        LispObject rebound_3 = args[0];
        // PRINC prints without escape characters, so a string name appears without quotes, e.g.
        // "ORDERS" gives DROP TABLE ORDERS.
        _thread.execute(princ_symbol, rebound_2, rebound_3);
        LispObject rebound_4 = args[3];
        // Returning the trailing arguments tells FORMAT which ones are still unconsumed. The DROP
        // TABLE formatter passes a single argument, so this is NIL there.
        return rebound_4;
    }


    // ========================================================================
    // Construction
    // ========================================================================
    public api_tmpT5KLPC0H_16()
    {
        // One required parameter (the stream), one optional parameter with a supplied flag and
        // default NIL, and, through the final T, the trailing parameter read as args[3].
        this(new ArgumentListProcessor((Operator)null, 1, new ArgumentListProcessor.OptionalParam[]{new ArgumentListProcessor.OptionalParam(true,
                Lisp.NIL)}, new ArgumentListProcessor.KeywordParam[]{}, false, false,Lisp.T));
    }

    private api_tmpT5KLPC0H_16(ArgumentListProcessor processor)
    {
        super(processor);
        processor.setFunction(this);
    }
}
// api_tmpT5KLPC0H_16
