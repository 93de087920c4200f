/*
 * Writes the tabs_ insert statement to a stream as the compiled form of CONTROL_STRING. The output
 * is the fixed prefix, the logical name, the quote-comma-quote separator, the physical name, and
 * finally the closing quote and parenthesis. Both names are passed through quoteLiteral, so any
 * single quotes in them are doubled inside the SQL literals. If a name is missing, FORMAT-ERROR is
 * signalled at the offset of that name's ~A.
 */
package org.jallelix.lisp;

public final class rename_tmpRLR23H0W_13 extends CompiledClosure
{
    /**
     * INSERT_PREFIX is 45 characters long (0 to 44), so the first ~A is at 45 and 46. The
     * separator "','" fills 47 to 49, which places the second ~A at 50 and 51. These A positions
     * are the offsets reported.
     */
    static final LispInteger PHYSICAL_OFFSET;
    static final Symbol WRITE_STRING;
    static final Symbol PRINC;
    static final AbstractString CLOSE_PAREN;
    static final LispInteger LOGICAL_OFFSET;
    static final Symbol KEY_OFFSET;
    static final AbstractString CONTROL_STRING;
    static final Symbol KEY_CONTROL_STRING;
    static final AbstractString MISSING_ARG_MESSAGE;
    static final Symbol KEY_COMPLAINT;
    static final Symbol FORMAT_ERROR;
    static final Symbol ERROR_SYMBOL;
    static final AbstractString QUOTE_COMMA_QUOTE;
    static final AbstractString INSERT_PREFIX;
    
    @Override
	public final LispObject execute(final LispObject[] array) {
        final LispObject[] processArgs = this.processArgs(array, null);
        final LispThread currentThread = LispThread.currentThread();
        final ClosureBinding[] ctx = this.ctx;
        // Slot 1 holds the logical name and slot 3 the physical name. Each is used only when its
        // flag in slot 2 or slot 4 is set. Slot 0 is the stream, and slot 5 is returned after the
        // writes.
        final LispObject lispObject = (processArgs[2] != Lisp.NIL) ? processArgs[1] : currentThread.execute(rename_tmpRLR23H0W_13.ERROR_SYMBOL, rename_tmpRLR23H0W_13.FORMAT_ERROR, rename_tmpRLR23H0W_13.KEY_COMPLAINT, rename_tmpRLR23H0W_13.MISSING_ARG_MESSAGE, rename_tmpRLR23H0W_13.KEY_CONTROL_STRING, rename_tmpRLR23H0W_13.CONTROL_STRING, rename_tmpRLR23H0W_13.KEY_OFFSET, rename_tmpRLR23H0W_13.LOGICAL_OFFSET);
        final LispObject lispObject2 = (processArgs[4] != Lisp.NIL) ? processArgs[3] : currentThread.execute(rename_tmpRLR23H0W_13.ERROR_SYMBOL, rename_tmpRLR23H0W_13.FORMAT_ERROR, rename_tmpRLR23H0W_13.KEY_COMPLAINT, rename_tmpRLR23H0W_13.MISSING_ARG_MESSAGE, rename_tmpRLR23H0W_13.KEY_CONTROL_STRING, rename_tmpRLR23H0W_13.CONTROL_STRING, rename_tmpRLR23H0W_13.KEY_OFFSET, rename_tmpRLR23H0W_13.PHYSICAL_OFFSET);
        currentThread.execute(rename_tmpRLR23H0W_13.WRITE_STRING, rename_tmpRLR23H0W_13.INSERT_PREFIX, processArgs[0]);
        currentThread.execute(rename_tmpRLR23H0W_13.WRITE_STRING, quoteLiteral(lispObject), processArgs[0]);
        currentThread.execute(rename_tmpRLR23H0W_13.WRITE_STRING, rename_tmpRLR23H0W_13.QUOTE_COMMA_QUOTE, processArgs[0]);
        currentThread.execute(rename_tmpRLR23H0W_13.WRITE_STRING, quoteLiteral(lispObject2), processArgs[0]);
        currentThread.execute(rename_tmpRLR23H0W_13.WRITE_STRING, rename_tmpRLR23H0W_13.CLOSE_PAREN, processArgs[0]);
        return processArgs[5];
    }
    
    public rename_tmpRLR23H0W_13() {
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[] { new ArgumentListProcessor.OptionalParam(true, Lisp.NIL), new ArgumentListProcessor.OptionalParam(true, Lisp.NIL) }, new ArgumentListProcessor.KeywordParam[0], false, false, Lisp.T));
    }
    
    private rename_tmpRLR23H0W_13(final ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
    
    /**
     * Prints the object as PRINC would, then doubles every single quote, which is the SQL way to
     * escape a quote inside a literal. For example, O'Neil becomes O''Neil, so the statement's
     * quotes stay balanced.
     */
    private static LispObject quoteLiteral(final LispObject obj) {
        return new SimpleString(obj.princToString().replace("'", "''"));
    }
    
    static {
        FORMAT_ERROR = Lisp.internInPackage("FORMAT-ERROR", "FORMAT");
        KEY_COMPLAINT = Lisp.internKeyword("COMPLAINT");
        MISSING_ARG_MESSAGE = new SimpleString("required argument missing");
        KEY_CONTROL_STRING = Lisp.internKeyword("CONTROL-STRING");
        CONTROL_STRING = new SimpleString("insert into tabs_(logical, physical) values('~A','~A')");
        KEY_OFFSET = Lisp.internKeyword("OFFSET");
        LOGICAL_OFFSET = Fixnum.constants[46];
        PHYSICAL_OFFSET = Fixnum.constants[51];
        WRITE_STRING = Symbol.WRITE_STRING;
        INSERT_PREFIX = new SimpleString("insert into tabs_(logical, physical) values('");
        PRINC = Symbol.PRINC;
        QUOTE_COMMA_QUOTE = new SimpleString("','");
        CLOSE_PAREN = new SimpleString("')");
        ERROR_SYMBOL = Symbol.ERROR;
    }
}
