/*
 * Macro expander taking a form and an environment. It checks the keyword arguments after the head
 * against :LINKER, :INITIALIZER and :MATCHER, and signals a PROGRAM-ERROR for any other keyword.
 * It then expands into a MAKE-CLOSURE-INFO call. The :MATCHFN part is an IF on
 * *MATCH-SIMPLE-STRINGS-ONLY*, and each arm wraps the same matcher form in a MACROLET defining
 * RE-CHAR: one arm uses SCHAR on a simple string, the other CHAR on any string. The string access
 * is therefore chosen when the expansion runs.
 */
package org.jallelix.lisp;

public final class closure_tmpAQT4RJT8_4 extends CompiledPrimitive {
    static final Symbol LINKFN_KEY = Lisp.internKeyword("LINKFN");
    static final Symbol INITFN_KEY = Lisp.internKeyword("INITFN");
    /**
     * RE-CHAR (STR IDX) expands to (THE CHARACTER (CHAR (THE STRING STR) (THE FIXNUM IDX))).
     */
    static final LispObject RE_CHAR_CHAR_FORM = Lisp.readObjectFromString("((RE-CHAR (#1=STR #2=IDX) (#3=SYSTEM::BACKQ-LIST '#4=THE 'CHARACTER (#3#  'CHAR (#3#  \n'#4#  'STRING #1# ) (#3#  '#4#  'FIXNUM #2# )))))");
    /**
     * The same macro, with SCHAR and SIMPLE-STRING in place of CHAR and STRING.
     */
    static final LispObject RE_CHAR_SCHAR_FORM = Lisp.readObjectFromString("((RE-CHAR (#1=STR #2=IDX) (#3=SYSTEM::BACKQ-LIST '#4=THE 'CHARACTER (#3#  'SCHAR \n(#3#  '#4#  'SIMPLE-STRING #1# ) (#3#  '#4#  'FIXNUM #2# )))))");
    static final Symbol MACROLET_SYM;
    static final Symbol IF_SYM;
    static final Symbol MATCH_SIMPLE_STRINGS_ONLY;
    static final Symbol MATCHFN_KEY;
    static final Symbol MAKE_CLOSURE_INFO;
    static final Symbol BACKQ_LIST;
    static final Symbol LINKER_KEY;
    static final Symbol INITIALIZER_KEY;
    static final Symbol MATCHER_KEY;
    static final Symbol LOOKUP_KEYWORD;
    static final Symbol PROGRAM_ERROR_SYM;
    static final Symbol ERROR_SYM;
    static final AbstractString UNRECOGNIZED_KEYWORD_MSG;
    static final Symbol VERIFY_KEYWORDS;
    static final LispObject VALID_KEYWORDS;

    public final LispObject execute(LispObject form, LispObject environment) {
        LispThread thread = LispThread.currentThread();
        LispObject keywordArgs = form.cdr();
        // Cleared first so that stale values from an earlier call are not read as the second value
        // of VERIFY-KEYWORDS.
        thread._values = null;
        LispObject verifyResult = thread.execute(VERIFY_KEYWORDS, keywordArgs, VALID_KEYWORDS, Lisp.NIL);
        LispObject[] values = thread._values;
        // When fewer than two values were recorded, getValues(verifyResult, 2) is used to obtain
        // the two values from the primary result instead.
        if (values == null || values.length < 2) {
            values = thread.getValues(verifyResult, 2);
        }

        LispObject unknownFound = values[0];
        LispObject unknownKeywords = values[1];
        thread._values = null;
        if (unknownFound != Lisp.NIL) {
            // Only the first unrecognized keyword is reported: (... :MATCHER m :FOO 1) signals an
            // error naming :FOO.
            thread.execute(ERROR_SYM, PROGRAM_ERROR_SYM, UNRECOGNIZED_KEYWORD_MSG, unknownKeywords.car());
        }

        // Each keyword's value form is taken unevaluated from the form and spliced into the
        // expansion.
        LispObject matcher = thread.execute(LOOKUP_KEYWORD, MATCHER_KEY, keywordArgs);
        LispObject initializer = thread.execute(LOOKUP_KEYWORD, INITIALIZER_KEY, keywordArgs);
        LispObject linker = thread.execute(LOOKUP_KEYWORD, LINKER_KEY, keywordArgs);
        thread._values = null;
        // Expands to MAKE-CLOSURE-INFO with the matcher wrapped for simple or general strings
        return thread.execute(BACKQ_LIST, MAKE_CLOSURE_INFO, MATCHFN_KEY, new Cons(IF_SYM, new Cons(MATCH_SIMPLE_STRINGS_ONLY, new Cons(new Cons(MACROLET_SYM, new Cons(RE_CHAR_SCHAR_FORM, new Cons(matcher))), new Cons(new Cons(MACROLET_SYM, new Cons(RE_CHAR_CHAR_FORM, new Cons(matcher))))))), INITFN_KEY, initializer, LINKFN_KEY, linker);
    }

    public closure_tmpAQT4RJT8_4() {
        super(Lisp.NIL, Lisp.readObjectFromString("(#0? #1?)"));
    }

    static {
        VERIFY_KEYWORDS = Lisp.internInPackage("VERIFY-KEYWORDS", "SYSTEM");
        VALID_KEYWORDS = Lisp.readObjectFromString("(:LINKER :INITIALIZER :MATCHER)");
        ERROR_SYM = Symbol.ERROR;
        PROGRAM_ERROR_SYM = Symbol.PROGRAM_ERROR;
        UNRECOGNIZED_KEYWORD_MSG = new SimpleString("Unrecognized keyword argument ~S");
        LOOKUP_KEYWORD = Lisp.internInPackage("LOOKUP-KEYWORD", "SYSTEM");
        MATCHER_KEY = Lisp.internKeyword("MATCHER");
        INITIALIZER_KEY = Lisp.internKeyword("INITIALIZER");
        LINKER_KEY = Lisp.internKeyword("LINKER");
        BACKQ_LIST = Lisp.internInPackage("BACKQ-LIST", "SYSTEM");
        MAKE_CLOSURE_INFO = Lisp.internInPackage("MAKE-CLOSURE-INFO", "LISPBUILDER-REGEX");
        MATCHFN_KEY = Lisp.internKeyword("MATCHFN");
        IF_SYM = Symbol.IF;
        MATCH_SIMPLE_STRINGS_ONLY = Lisp.internInPackage("*MATCH-SIMPLE-STRINGS-ONLY*", "LISPBUILDER-REGEX");
        MACROLET_SYM = Symbol.MACROLET;
    }
}
