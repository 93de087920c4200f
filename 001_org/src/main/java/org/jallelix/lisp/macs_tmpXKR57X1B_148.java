/*
 * Rewrites a reader call into a direct slot access. For a form with one argument, an RE-SCANNER
 * instance, it returns a STRUCTURE-REF of slot 4 wrapped in THE FIXNUM, so the result is declared
 * a fixnum and the instance is declared an RE-SCANNER. Only the argument count is checked before
 * the argument is placed into the expansion as it is.
 */
package org.jallelix.lisp;

/**
 * Source transform for the RE-SCANNER-REGNUM reader: expands to a
 * fixnum STRUCTURE-REF on slot 4.
 */
public final class macs_tmpXKR57X1B_148 extends CompiledPrimitive {
    static final Symbol REGNUM_ACCESSOR =
                Lisp.internInPackage("RE-SCANNER-REGNUM", "LISPBUILDER-REGEX");
    static final Symbol RE_SCANNER = Lisp.internInPackage("RE-SCANNER", "LISPBUILDER-REGEX");
    static final Symbol STRUCTURE_REF_FN =
                Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
    static final Symbol FIXNUM_TYPE = Symbol.FIXNUM;
    static final Symbol THE_FN = Symbol.THE;
    /**
     * Must equal the slot that the installed RE-SCANNER-REGNUM reader reads, or rewritten calls
     * and called uses would read different slots.
     */
    static final LispInteger SLOT_INDEX = Fixnum.constants[4];
    static final Symbol MAXIMUM_KEY = Lisp.internKeyword("MAXIMUM");
    /**
     * Reported as both the minimum and the maximum, because the lambda list has exactly one
     * required parameter.
     */
    static final LispInteger ARG_COUNT_MIN = Fixnum.constants[1];
    static final Symbol MINIMUM_KEY = Lisp.internKeyword("MINIMUM");
    static final LispObject LAMBDA_LIST =
                Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
    static final Symbol LAMBDA_LIST_KEY = Lisp.internKeyword("LAMBDA-LIST");
    static final Symbol ARGUMENT_KEY = Lisp.internKeyword("ARGUMENT");
    static final Symbol NAME_KEY = Keyword.NAME;
    static final Symbol DEFMACRO_FN = Symbol.DEFMACRO;
    static final Symbol KIND_KEY = Lisp.internKeyword("KIND");
    static final Symbol ARG_COUNT_ERROR_FN =
                Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    static final Symbol LIST_FN = Symbol.LIST;
    static final Symbol LENGTH_FN = Symbol.LENGTH;
    
    
    public macs_tmpXKR57X1B_148()
    {
        super(Lisp.NIL,
              Lisp.readObjectFromString("(#26?)"));
    }
    
    @Override
    public final LispObject execute(LispObject args) {
        LispThread thread = LispThread.currentThread();

        // the form must have exactly one argument: the instance
        int len = ((Fixnum) thread.execute(LENGTH_FN, args.cdr())).value;
        // The operator is not counted. For (RE-SCANNER-REGNUM s) the cdr is (s), with length 1.
        // With zero or two arguments, the form is returned unchanged below.
        if (len != 1) {
            thread.execute(LIST_FN,
                           new LispObject[] {
                               ARG_COUNT_ERROR_FN,
                               KIND_KEY,
                               DEFMACRO_FN,
                               NAME_KEY,
                               REGNUM_ACCESSOR,
                               ARGUMENT_KEY,
                               args.cdr(),
                               LAMBDA_LIST_KEY,
                               LAMBDA_LIST,
                               MINIMUM_KEY,
                               ARG_COUNT_MIN,
                               MAXIMUM_KEY,
                               ARG_COUNT_MIN
                           });
            // Clears leftover multiple values so that only the returned form is seen.
            thread._values = null;
            return args;
        }
        
        LispObject instance = args.cadr();

        // For (RE-SCANNER-REGNUM s) this builds (THE FIXNUM (STRUCTURE-REF (THE RE-SCANNER s) 4)).
        LispObject vals = new Cons(THE_FN, 
                            new Cons(FIXNUM_TYPE,
                                new Cons(
                                    new Cons(STRUCTURE_REF_FN,
                                        new Cons(
                                             new Cons(THE_FN, new Cons(RE_SCANNER, new Cons(instance))),
                                             new Cons(SLOT_INDEX))))));
        return vals;
    }
}
