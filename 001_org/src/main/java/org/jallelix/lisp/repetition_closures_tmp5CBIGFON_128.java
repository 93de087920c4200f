/*
 * Builds the matcher for a fixed-count repetition. Called with a repetition object and a next
 * function, it reads the repetition's length, minimum and inner regex, and returns a one-argument
 * closure over shared bindings. The inner regex's type picks the closure: a string (split by
 * length 1 and by case sensitivity), a character class, an EVERYTHING node (split by single-line
 * mode), or any other regex, which is first compiled into its own matcher ending in IDENTITY. A
 * zero length skips all of these and returns the inner regex's matcher chained directly to the
 * next function. The eight closure templates are built once in the static initializer and paired
 * with a new binding array on each call.
 */
package org.jallelix.lisp;

@java.lang.SuppressWarnings("hiding")
public final class repetition_closures_tmp5CBIGFON_128 extends CompiledPrimitive {
    /**
     * These symbols are called as functions below; each call runs the function bound to that name.
     */
    static final Symbol LEN_SYM = Lisp.internInPackage("LEN", "CL-PPCRE");
    static final Symbol MINIMUM_SYM = Lisp.internInPackage("MINIMUM",
                    "CL-PPCRE");
    static final Symbol REGEX_SYM = Lisp.internInPackage("REGEX", "CL-PPCRE");
    static final Symbol CREATE_MATCHER_AUX_SYM = Lisp.internInPackage("CREATE-MATCHER-AUX",
                    "CL-PPCRE");
    static final Symbol TYPEP_SYM = Lisp.internInPackage("%TYPEP", "SYSTEM");
    static final Symbol STR_SYM = Lisp.internInPackage("STR", "CL-PPCRE");
    static final Symbol CASE_INSENSITIVE_P_SYM = Lisp.internInPackage("CASE-INSENSITIVE-P",
                    "CL-PPCRE");
    static final Symbol CHAR_CLASS_SYM = Lisp.internInPackage("CHAR-CLASS",
                    "CL-PPCRE");
    static final Symbol TEST_FUNCTION_SYM = Lisp.internInPackage("TEST-FUNCTION",
                    "CL-PPCRE");
    static final Symbol EVERYTHING_SYM = Lisp.internInPackage("EVERYTHING",
                    "CL-PPCRE");
    static final Symbol SINGLE_LINE_P_SYM = Lisp.internInPackage("SINGLE-LINE-P",
                    "CL-PPCRE");

    /**
     * The lambda list (REPETITION NEXT-FN) gives two required arguments, which are delivered to
     * execute(arg0, arg1).
     */
    public repetition_closures_tmp5CBIGFON_128() {
        super(Lisp.NIL, Lisp.readObjectFromString("(REPETITION NEXT-FN)"));
        // Stores IDENTITY's resolved function in a static field shared by all instances; the field
        // is reassigned on every construction.
        IDENTITY_FN = Symbol.IDENTITY.getSymbolFunctionOrDie()
                                     .resolve();
    }

    // Closure slots: 0 next-fn, 1 len, 2 minimum, 3 str, 4 first char of str,
    // 5 char-class test function, 6 inner matcher.
    @Override
    public final LispObject execute(LispObject arg0, LispObject arg1) {
        final LispThread thread = LispThread.currentThread();
        // Slot 0 holds the next function. Every other slot starts as an empty binding and is
        // replaced only on the branch that needs it, so slots a closure does not use hold null.
        final ClosureBinding[] ctx = {new ClosureBinding(arg1),
                                      new ClosureBinding(null),
                                      new ClosureBinding(null),
                                      new ClosureBinding(null),
                                      new ClosureBinding(null),
                                      new ClosureBinding(null),
                                      new ClosureBinding(null)};
                
        ctx[1] = new ClosureBinding(LEN_SYM.execute(arg0));
        ctx[2] = new ClosureBinding(MINIMUM_SYM.execute(arg0));
        final LispObject repetitionRegex = REGEX_SYM.execute(arg0);
        // Multiple values are cleared after the accessor calls so that later code sees only
        // primary values.
        thread._values = null;
                
        LispObject result;
        // With length 0 no counting closure is built; the result is the inner regex's matcher with
        // NEXT-FN as its continuation.
        if (ctx[1].value.intValue() == 0) {
            result = CREATE_MATCHER_AUX_SYM.execute(repetitionRegex,
                                                    ctx[0].value);
        } else if (!(TYPEP_SYM.execute(repetitionRegex, STR_SYM) instanceof Nil)) {
            ctx[3] = new ClosureBinding(STR_SYM.execute(repetitionRegex));
                        
            thread._values = null;
            // Length 1 gets its own closures, which compare against a cached character instead of
            // indexing the pattern string.
            if (1 == ctx[1].value.intValue()) {
                // Caches character 0 of str in slot 4, where the single-character closures read
                // it.
                ctx[4] = new ClosureBinding(ctx[3].value.SCHAR(0));
                                
                final LispObject caseInsensitive = CASE_INSENSITIVE_P_SYM.execute(repetitionRegex);
                thread._values = null;
                // A true CASE-INSENSITIVE-P picks CLOSURE_129, whose test uses CHAR-EQUAL;
                // otherwise CLOSURE_130 is used.
                if (caseInsensitive != Lisp.NIL) {
                    // Each closure receives a new array holding the same ClosureBinding objects,
                    // so the bindings are shared with ctx rather than copied.
                    result = Lisp.makeCompiledClosure((CompiledClosure) CLOSURE_129,
                                                      new ClosureBinding[]
                                                      {ctx[0],
                                                       ctx[1],
                                                       ctx[2],
                                                       ctx[3],
                                                       ctx[4],
                                                       ctx[5],
                                                       ctx[6]});
                } else {
                    result = Lisp.makeCompiledClosure((CompiledClosure) CLOSURE_130,
                                                      new ClosureBinding[]
                                                      {ctx[0],
                                                       ctx[1],
                                                       ctx[2],
                                                       ctx[3],
                                                       ctx[4],
                                                       ctx[5],
                                                       ctx[6]});
                }
            } else {
                final LispObject caseInsensitive = CASE_INSENSITIVE_P_SYM.execute(repetitionRegex);
                thread._values = null;
                // Longer strings use CLOSURE_131 when case-insensitive and CLOSURE_132 otherwise.
                if (caseInsensitive != Lisp.NIL) {
                    result = Lisp.makeCompiledClosure((CompiledClosure) CLOSURE_131,
                                                      new ClosureBinding[]
                                                      {ctx[0],
                                                       ctx[1],
                                                       ctx[2],
                                                       ctx[3],
                                                       ctx[4],
                                                       ctx[5],
                                                       ctx[6]});
                } else {
                    result = Lisp.makeCompiledClosure((CompiledClosure) CLOSURE_132,
                                                      new ClosureBinding[]
                                                      {ctx[0],
                                                       ctx[1],
                                                       ctx[2],
                                                       ctx[3],
                                                       ctx[4],
                                                       ctx[5],
                                                       ctx[6]});
                }
            }
        } else if (!(TYPEP_SYM.execute(repetitionRegex, CHAR_CLASS_SYM) instanceof Nil)) {
            // Slot 5 receives the character class's test function, which the closure calls on each
            // character.
            ctx[5] = new ClosureBinding(TEST_FUNCTION_SYM.execute(repetitionRegex));
                        
            thread._values = null;
            result = Lisp.makeCompiledClosure((CompiledClosure) CLOSURE_133,
                                              new ClosureBinding[]
                                              {ctx[0],
                                               ctx[1],
                                               ctx[2],
                                               ctx[3],
                                               ctx[4],
                                               ctx[5],
                                               ctx[6]});
        } else if (!(TYPEP_SYM.execute(repetitionRegex, EVERYTHING_SYM) instanceof Nil)) {
            final LispObject singleLine = SINGLE_LINE_P_SYM.execute(repetitionRegex);
            thread._values = null;
            // SINGLE-LINE-P chooses between CLOSURE_134 and CLOSURE_135.
            if (singleLine != Lisp.NIL) {
                result = Lisp.makeCompiledClosure((CompiledClosure) CLOSURE_134,
                                                  new ClosureBinding[]
                                                  {ctx[0],
                                                   ctx[1],
                                                   ctx[2],
                                                   ctx[3],
                                                   ctx[4],
                                                   ctx[5],
                                                   ctx[6]});
            } else {
                result = Lisp.makeCompiledClosure((CompiledClosure) CLOSURE_135,
                                                  new ClosureBinding[]
                                                  {ctx[0],
                                                   ctx[1],
                                                   ctx[2],
                                                   ctx[3],
                                                   ctx[4],
                                                   ctx[5],
                                                   ctx[6]});
            }
        } else {
            // Any other regex is compiled with IDENTITY as its continuation, so the slot 6 matcher
            // hands its result to IDENTITY rather than to NEXT-FN. The counting, and the final
            // call to slot 0, are left to CLOSURE_136.
            ctx[6] = new ClosureBinding(CREATE_MATCHER_AUX_SYM.execute(repetitionRegex,
                                                                       IDENTITY_FN));
                        
            thread._values = null;
            result = Lisp.makeCompiledClosure((CompiledClosure) CLOSURE_136,
                                              new ClosureBinding[]
                                              {ctx[0],
                                               ctx[1],
                                               ctx[2],
                                               ctx[3],
                                               ctx[4],
                                               ctx[5],
                                               ctx[6]});
        }
        return result;
    }
    /**
     * These are closure templates, one per branch; makeCompiledClosure pairs a template with a
     * binding array on each call.
     */
    static final LispObject CLOSURE_136;
    static final LispObject CLOSURE_135;
    static final LispObject CLOSURE_134;
    static final LispObject CLOSURE_133;
    static final LispObject CLOSURE_132;
    static final LispObject CLOSURE_131;
    static final LispObject CLOSURE_130;
    static final LispObject CLOSURE_129;
    /**
     * This field is set by the constructor rather than by the static initializer; execute runs on
     * an instance, so it reads the value set during that construction.
     */
    static LispObject IDENTITY_FN;

    static {
        // Instantiates each template once when the class loads.
        CLOSURE_136 = new repetition_closures_tmp5CBIGFON_136();
        CLOSURE_135 = new repetition_closures_tmp5CBIGFON_135();
        CLOSURE_134 = new repetition_closures_tmp5CBIGFON_134();
        CLOSURE_133 = new repetition_closures_tmp5CBIGFON_133();
        CLOSURE_132 = new repetition_closures_tmp5CBIGFON_132();
        CLOSURE_131 = new repetition_closures_tmp5CBIGFON_131();
        CLOSURE_130 = new repetition_closures_tmp5CBIGFON_130();
        CLOSURE_129 = new repetition_closures_tmp5CBIGFON_129();
    }
}
