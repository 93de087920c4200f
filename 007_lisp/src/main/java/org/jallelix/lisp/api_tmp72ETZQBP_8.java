/*
 * Defines the generic function CL-PPCRE:SCAN by calling MOP::%DEFGENERIC with its lambda list
 * (REGEX TARGET-STRING &KEY START END REAL-START-POS) and a documentation string. The primitive
 * has no name and no parameters, so running it performs the definition. Each run passes the same
 * constant arguments again.
 */
package org.jallelix.lisp;

// ============================================================================
public final class
    api_tmp72ETZQBP_8

            extends    CompiledPrimitive

// ============================================================================
{


    // State
    static final Symbol  DEFGENERIC_SYMBOL = Lisp.internInPackage("%DEFGENERIC", "MOP");
    static final Symbol  SCAN_SYMBOL       = Lisp.internInPackage("SCAN", "CL-PPCRE");
    static final Symbol  LAMBDA_LIST_KEYWORD
            = Lisp.internKeyword("LAMBDA-LIST");
    static final LispObject  LAMBDA_LIST
            = Lisp.readObjectFromString("(REGEX TARGET-STRING &KEY START END REAL-START-POS)");
    static final Symbol  DOCUMENTATION_KEYWORD
            = Lisp.internKeyword("DOCUMENTATION");
    /**
     * Passed unchanged as the :DOCUMENTATION value. The text describes SCAN's results, but nothing
     * in this definition enforces them.
     */
    static final AbstractString  DOCUMENTATION_STRING = new SimpleString(
"Searches TARGET-STRING from START to END and tries\n"
+"to match REGEX.  On success returns four values - the start of the\n"
+"match, the end of the match, and two arrays denoting the beginnings\n"
+"and ends of register matches.  On failure returns NIL.  REGEX can be a\n"
+"string which will be parsed according to Perl syntax, a parse tree, or\n"
+"a pre-compiled scanner created by CREATE-SCANNER.  TARGET-STRING will\n"
+"be coerced to a simple string if it isn't one already.  The\n"
+"REAL-START-POS parameter should be ignored - it exists only for\n"
+"internal purposes.");

    // ========================================================================
    // Runtime
    // ========================================================================
    @Override

  public final LispObject
    execute()
    {
        {
            LispThread _t_ = LispThread.currentThread();
            // %DEFGENERIC receives the function name first, followed by the keyword/value pairs
            // :LAMBDA-LIST and :DOCUMENTATION.
            LispObject _val_ = _t_.execute(DEFGENERIC_SYMBOL, SCAN_SYMBOL, LAMBDA_LIST_KEYWORD,
            LAMBDA_LIST, DOCUMENTATION_KEYWORD, DOCUMENTATION_STRING);
            // Clears any multiple values left by %DEFGENERIC, so the caller receives only the
            // single value returned.
            _t_._values=null;
            return _val_;
        }
    }


    // ========================================================================
    // Construction
    // ========================================================================
    public api_tmp72ETZQBP_8()
    {
        // NIL name and NIL lambda list: the primitive takes no arguments.
        super(Lisp.NIL, Lisp.NIL);
    }
}
// api_tmp72ETZQBP_8
