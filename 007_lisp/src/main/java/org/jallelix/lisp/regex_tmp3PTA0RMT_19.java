/*
 * Expands a MATCH-STR call form into one call of MATCH-STR-ALL-PARMS with every parameter written
 * out. First the keyword tail of the form is checked against the allowed keywords. If that check
 * reports a problem, the form is returned as given. Otherwise each omitted keyword is replaced by
 * a default form built from the matcher and string forms, and the ten-element result is assembled
 * with BACKQ-LIST. Only the first argument, the form, is read; the second argument is not used.
 */
package org.jallelix.lisp;

public final class regex_tmp3PTA0RMT_19 extends CompiledPrimitive {
    static final Symbol MATCH_STR_ALL_PARMS = Lisp.internInPackage("MATCH-STR-ALL-PARMS", "LISPBUILDER-REGEX");
    static final Symbol MATCH_STR = Lisp.internInPackage("MATCH-STR", "LISPBUILDER-REGEX");
    static final Symbol MAKE_REGS_SYM = Lisp.internInPackage("MAKE-REGS", "LISPBUILDER-REGEX");
    static final Symbol LOOKUP_KEYWORD = Lisp.internInPackage("LOOKUP-KEYWORD", "SYSTEM");
    /**
     * Passed to VERIFY-KEYWORDS as the set of allowed keywords for the call form.
     */
    static final LispObject ALLOWED_KEYWORDS = Lisp.readObjectFromString("(:HOOKS :ACCEPTFN :END-IS-ANCHOR :START-IS-ANCHOR :LENGTH :START :REGS)");
    static final Symbol VERIFY_KEYWORDS = Lisp.internInPackage("VERIFY-KEYWORDS", "SYSTEM");
    static final Symbol REGS_KEY = Lisp.internKeyword("REGS");
    static final Symbol START_KEY = Keyword.START;
    static final Symbol LENGTH_KEY = Lisp.internKeyword("LENGTH");
    static final Symbol START_IS_ANCHOR_KEY = Lisp.internKeyword("START-IS-ANCHOR");
    static final Symbol END_IS_ANCHOR_KEY = Lisp.internKeyword("END-IS-ANCHOR");
    static final Symbol KEYWORD_SUPPLIED_P = Lisp.internInPackage("KEYWORD-SUPPLIED-P", "SYSTEM");
    static final Symbol DEFMACRO_LAMBDA_LIST_ERROR = Lisp.internInPackage("DEFMACRO-LAMBDA-LIST-BROKEN-KEY-LIST-ERROR", "SYSTEM");
    static final Symbol KIND_KEY = Lisp.internKeyword("KIND");
    static final Symbol DEFMACRO = Symbol.DEFMACRO;
    static final Symbol NAME_KEY = Keyword.NAME;
    static final Symbol PROBLEM_KEY = Lisp.internKeyword("PROBLEM");
    static final Symbol INFO_KEY = Lisp.internKeyword("INFO");
    static final Symbol MATCHER_NUMREGS = Lisp.internInPackage("MATCHER-NUMREGS", "LISPBUILDER-REGEX");
    static final LispInteger ZERO = Fixnum.constants[0];
    static final Symbol MINUS = Symbol.MINUS;
    static final Symbol LENGTH = Symbol.LENGTH;
    static final Symbol EQUALS = Symbol.EQUALS;
    /**
     * The (0) tail reused in the default start-anchor test, which yields the form (= start 0).
     */
    static final LispObject ZERO_LIST = Lisp.readObjectFromString("(0)");
    static final Symbol ACCEPTFN_KEY = Lisp.internKeyword("ACCEPTFN");
    static final Symbol HOOKS_KEY = Lisp.internKeyword("HOOKS");
    static final Symbol BACKQ_LIST = Lisp.internInPackage("BACKQ-LIST", "SYSTEM");
    static final Symbol LIST = Symbol.LIST;
    
    public regex_tmp3PTA0RMT_19() {
        super(Lisp.NIL, Lisp.readObjectFromString("(#4? #5?)"));
    }
    
    /**
     * Receives the whole call form as arg0 and builds all expansion parts by taking that form
     * apart with car and cdr operations.
     */
    @Override
    public final LispObject execute(final LispObject arg0, final LispObject arg1) {
        final LispThread currentThread = LispThread.currentThread();
        // The form is (MATCH-STR matcher str . keys); three cdrs skip the operator and both
        // positional arguments, leaving the keyword/value tail that every later lookup reads.
        LispObject cdr = arg0.cdr().cdr().cdr();
        // Of the seven allowed keywords, only the five that get a default are tested with
        // KEYWORD-SUPPLIED-P; ACCEPTFN and HOOKS are looked up unconditionally below.
        final LispObject regsSupplied = currentThread.execute(regex_tmp3PTA0RMT_19.KEYWORD_SUPPLIED_P, regex_tmp3PTA0RMT_19.REGS_KEY, cdr);
        final LispObject startSupplied = currentThread.execute(regex_tmp3PTA0RMT_19.KEYWORD_SUPPLIED_P, regex_tmp3PTA0RMT_19.START_KEY, cdr);
        final LispObject lengthSupplied = currentThread.execute(regex_tmp3PTA0RMT_19.KEYWORD_SUPPLIED_P, regex_tmp3PTA0RMT_19.LENGTH_KEY, cdr);
        final LispObject startIsAnchorSupplied = currentThread.execute(regex_tmp3PTA0RMT_19.KEYWORD_SUPPLIED_P, regex_tmp3PTA0RMT_19.START_IS_ANCHOR_KEY, cdr);
        final LispObject endIsAnchorSupplied = currentThread.execute(regex_tmp3PTA0RMT_19.KEYWORD_SUPPLIED_P, regex_tmp3PTA0RMT_19.END_IS_ANCHOR_KEY, cdr);
        // Clearing the thread's multiple-value slot first means a non-null _values afterwards can
        // only come from VERIFY-KEYWORDS, not from a stale earlier call.
        currentThread._values = null;
        LispObject verifyResult = currentThread.execute(regex_tmp3PTA0RMT_19.VERIFY_KEYWORDS, cdr, regex_tmp3PTA0RMT_19.ALLOWED_KEYWORDS, Lisp.NIL);
        final LispObject[] values = currentThread._values;
        // Two values are needed, the problem and its info; when the call left fewer, getValues
        // derives them from the primary result.
        LispObject[] verifyValues = values != null && values.length >= 2 ? values : currentThread.getValues(verifyResult, 2);
        final LispObject problem = verifyValues[0];
        final LispObject info = verifyValues[1];
        currentThread._values = null;
        // A non-NIL problem means the keyword tail failed verification; no expansion is built and
        // the original form is returned.
        if (problem != Lisp.NIL) {
            final Symbol list = regex_tmp3PTA0RMT_19.LIST;
            final LispObject[] errorArgs = new LispObject[9];
            errorArgs[0] = regex_tmp3PTA0RMT_19.DEFMACRO_LAMBDA_LIST_ERROR;
            errorArgs[1] = regex_tmp3PTA0RMT_19.KIND_KEY;
            errorArgs[2] = regex_tmp3PTA0RMT_19.DEFMACRO;
            errorArgs[3] = regex_tmp3PTA0RMT_19.NAME_KEY;
            errorArgs[4] = regex_tmp3PTA0RMT_19.MATCH_STR;
            errorArgs[5] = regex_tmp3PTA0RMT_19.PROBLEM_KEY;
            errorArgs[6] = problem;
            errorArgs[7] = regex_tmp3PTA0RMT_19.INFO_KEY;
            errorArgs[8] = info;
            currentThread.execute(list, errorArgs);
            currentThread._values = null;
            return arg0;
        }
        // Expands into a MATCH-STR-ALL-PARMS call, filling in defaults for omitted keywords.
        final LispObject matcher = arg0.cadr();
        final LispObject str = arg0.cdr().cadr();
        // The default registers form is (MAKE-REGS (MATCHER-NUMREGS matcher)), with the matcher
        // form nested inside it.
        final LispObject regs = (regsSupplied != Lisp.NIL) ? currentThread.execute(regex_tmp3PTA0RMT_19.LOOKUP_KEYWORD, regex_tmp3PTA0RMT_19.REGS_KEY, cdr) : new Cons(regex_tmp3PTA0RMT_19.MAKE_REGS_SYM, new Cons(new Cons(regex_tmp3PTA0RMT_19.MATCHER_NUMREGS, new Cons(matcher))));
        // The start value, either the supplied form or the fixnum 0, is reused inside the default
        // length and anchor forms, so a supplied start form can appear more than once in the
        // expansion.
        final LispObject start = (startSupplied != Lisp.NIL) ? currentThread.execute(regex_tmp3PTA0RMT_19.LOOKUP_KEYWORD, regex_tmp3PTA0RMT_19.START_KEY, cdr) : regex_tmp3PTA0RMT_19.ZERO;
        // The default length is (- (LENGTH str) start); when start is also omitted, this becomes
        // (- (LENGTH str) 0).
        final LispObject length = (lengthSupplied != Lisp.NIL) ? currentThread.execute(regex_tmp3PTA0RMT_19.LOOKUP_KEYWORD, regex_tmp3PTA0RMT_19.LENGTH_KEY, cdr) : new Cons(regex_tmp3PTA0RMT_19.MINUS, new Cons(new Cons(regex_tmp3PTA0RMT_19.LENGTH, new Cons(str)), new Cons(start)));
        final LispObject startIsAnchor = (startIsAnchorSupplied != Lisp.NIL) ? currentThread.execute(regex_tmp3PTA0RMT_19.LOOKUP_KEYWORD, regex_tmp3PTA0RMT_19.START_IS_ANCHOR_KEY, cdr) : new Cons(regex_tmp3PTA0RMT_19.EQUALS, new Cons(start, regex_tmp3PTA0RMT_19.ZERO_LIST));
        // The default end anchor compares the length form, whether supplied or default, with
        // (LENGTH str). When both start and length are omitted this gives (= (- (LENGTH str) 0)
        // (LENGTH str)), which holds for any string.
        final LispObject endIsAnchor = (endIsAnchorSupplied != Lisp.NIL) ? currentThread.execute(regex_tmp3PTA0RMT_19.LOOKUP_KEYWORD, regex_tmp3PTA0RMT_19.END_IS_ANCHOR_KEY, cdr) : new Cons(regex_tmp3PTA0RMT_19.EQUALS, new Cons(length, new Cons(new Cons(regex_tmp3PTA0RMT_19.LENGTH, new Cons(str)))));
        // ACCEPTFN and HOOKS have no default form; whatever LOOKUP-KEYWORD returns for them goes
        // into the expansion directly.
        final LispObject acceptfn = currentThread.execute(regex_tmp3PTA0RMT_19.LOOKUP_KEYWORD, regex_tmp3PTA0RMT_19.ACCEPTFN_KEY, cdr);
        final LispObject hooks = currentThread.execute(regex_tmp3PTA0RMT_19.LOOKUP_KEYWORD, regex_tmp3PTA0RMT_19.HOOKS_KEY, cdr);
        currentThread._values = null;
        final Symbol backqList = regex_tmp3PTA0RMT_19.BACKQ_LIST;
        // The slots follow the same argument order that SCAN-STR-ALL-PARMS uses when it calls
        // MATCH-STR-ALL-PARMS: matcher, string, registers, start, length, the two anchor flags,
        // accept function and hooks.
        final LispObject[] formParts = new LispObject[10];
        formParts[0] = regex_tmp3PTA0RMT_19.MATCH_STR_ALL_PARMS;
        formParts[1] = matcher;
        formParts[2] = str;
        formParts[3] = regs;
        formParts[4] = start;
        formParts[5] = length;
        formParts[6] = startIsAnchor;
        formParts[7] = endIsAnchor;
        formParts[8] = acceptfn;
        formParts[9] = hooks;
        return currentThread.execute(backqList, formParts);
    }
}
