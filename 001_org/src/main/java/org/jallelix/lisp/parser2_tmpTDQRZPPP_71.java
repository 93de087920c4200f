/*
 * Writes the index statement to the given stream piece by piece: fixed text, the first argument
 * via PRINC, more fixed text, the second argument and the closing column text. An argument "emp"
 * in both places gives "CREATE INDEX emp_version_ ON emp(version_)".
 */
package org.jallelix.lisp;

// Formatter for "CREATE INDEX ~A_version_ ON ~A(version_)".
// Arguments: stream, two optionals with supplied-p flags, and the rest list, which is returned.
// A missing optional signals FORMAT-ERROR at the offset of its directive.
public final class parser2_tmpTDQRZPPP_71 extends CompiledClosure {

    final static Symbol WRITE_STRING_SYMBOL = Symbol.WRITE_STRING;
    final static AbstractString PREFIX_STRING = new SimpleString("CREATE INDEX ");
    final static Symbol PRINC_SYMBOL = Symbol.PRINC;
    final static AbstractString VERSION_COLUMN_STRING = new SimpleString("_version_ ON ");
    final static AbstractString VERSION_SUFFIX_STRING = new SimpleString("(version_)");
    final static LispInteger TABLE_ERROR_OFFSET = Fixnum.constants[29];
    final static LispInteger INDEX_ERROR_OFFSET = Fixnum.constants[14];
    final static Symbol OFFSET_KEY = Lisp.internKeyword("OFFSET");
    final static AbstractString INDEX_CONTROL_STRING = new SimpleString("CREATE INDEX ~A_version_ ON ~A(version_)");
    final static Symbol CONTROL_STRING_KEY = Lisp.internKeyword("CONTROL-STRING");
    final static AbstractString REQUIRED_ARG_MISSING = new SimpleString("required argument missing");
    final static Symbol COMPLAINT_KEY = Lisp.internKeyword("COMPLAINT");
    final static Symbol FORMAT_ERROR_SYMBOL = Lisp.internInPackage("FORMAT-ERROR", "FORMAT");
    final static Symbol ERROR_SYMBOL = Symbol.ERROR;
    
    public parser2_tmpTDQRZPPP_71() {
        // One required stream, two optionals defaulting to NIL each with a supplied-p flag, then
        // the rest list. This gives the args layout: stream, first, first-supplied, second,
        // second-supplied, rest.
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[] { new ArgumentListProcessor.OptionalParam(true, Lisp.NIL), new ArgumentListProcessor.OptionalParam(true, Lisp.NIL) }, new ArgumentListProcessor.KeywordParam[0], false, false, Lisp.T));
    }

    private parser2_tmpTDQRZPPP_71(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
    
    @Override
    public final LispObject execute(final LispObject[] processargs) {
        final LispObject[] args = processArgs(processargs, null);
        final LispThread thread = LispThread.currentThread();
        // The supplied-p flags, not the values, decide the check, so an explicit NIL argument is
        // printed as NIL. Both checks run before any output, so a missing argument leaves the
        // stream untouched.
        final LispObject index_name = args[2] != Lisp.NIL ? args[1] : thread.execute(ERROR_SYMBOL,FORMAT_ERROR_SYMBOL,COMPLAINT_KEY,REQUIRED_ARG_MISSING,CONTROL_STRING_KEY,INDEX_CONTROL_STRING,OFFSET_KEY,INDEX_ERROR_OFFSET);
        final LispObject table_name = args[4] != Lisp.NIL ? args[3] : thread.execute(ERROR_SYMBOL,FORMAT_ERROR_SYMBOL,COMPLAINT_KEY,REQUIRED_ARG_MISSING,CONTROL_STRING_KEY,INDEX_CONTROL_STRING,OFFSET_KEY,TABLE_ERROR_OFFSET);
        thread.execute(WRITE_STRING_SYMBOL,PREFIX_STRING,args[0]);
        thread.execute(PRINC_SYMBOL,index_name,args[0]);
        thread.execute(WRITE_STRING_SYMBOL,VERSION_COLUMN_STRING,args[0]);
        thread.execute(PRINC_SYMBOL,table_name,args[0]);
        thread.execute(WRITE_STRING_SYMBOL,VERSION_SUFFIX_STRING,args[0]);
        // Returning the unconsumed argument tail follows the convention for FORMAT formatter
        // functions.
        return args[5];
    }
}
