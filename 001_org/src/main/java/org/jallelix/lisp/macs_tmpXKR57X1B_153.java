/*
 * Rewrites a reader call into a direct slot access. For a form with one argument, an RE-SCANNER
 * instance, it returns a STRUCTURE-REF of slot 5, with the instance declared an RE-SCANNER through
 * THE. The result gets no THE wrapper, so no type is declared for the value read. Only the
 * argument count is checked before the argument is placed into the expansion.
 */
package org.jallelix.lisp;

/**
 * Source transform for the RE-SCANNER-UNGOT-TOKEN reader: expands to a
 * STRUCTURE-REF on slot 5.
 */
public final class macs_tmpXKR57X1B_153 extends CompiledPrimitive {
    /**
     * Must equal the slot that the installed RE-SCANNER-UNGOT-TOKEN reader reads, or rewritten
     * calls and called uses would read different slots.
     */
    static final LispInteger SLOT_INDEX = Fixnum.constants[5];
    static final Symbol STRUCTURE_REF_FN =
                Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
    static final Symbol THE_FN = Symbol.THE;
    static final Symbol RE_SCANNER = Lisp.internInPackage("RE-SCANNER", "LISPBUILDER-REGEX");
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
    static final Symbol UNGOT_TOKEN_ACCESSOR =
                Lisp.internInPackage("RE-SCANNER-UNGOT-TOKEN", "LISPBUILDER-REGEX");
    static final Symbol NAME_KEY = Keyword.NAME;
    static final Symbol DEFMACRO_FN = Symbol.DEFMACRO;
    static final Symbol KIND_KEY = Lisp.internKeyword("KIND");
    static final Symbol ARG_COUNT_ERROR_FN =
                Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    static final Symbol LIST_FN = Symbol.LIST;
    static final Symbol LENGTH_FN = Symbol.LENGTH;
    
    public macs_tmpXKR57X1B_153()
    {
        super(Lisp.NIL,
              Lisp.readObjectFromString("(#28?)"));
    }
    
    @Override
    public final LispObject execute(LispObject args) {
        LispThread thread = LispThread.currentThread();

        // the form must have exactly one argument: the instance
        int len = ((Fixnum) thread.execute(LENGTH_FN, args.cdr())).value;
        // The operator is not counted. For (RE-SCANNER-UNGOT-TOKEN s) the cdr is (s), with length
        // 1. With zero or two arguments, the form is returned unchanged below.
        if (len != 1) {
            thread.execute(LIST_FN,
                           new LispObject[] {
                               ARG_COUNT_ERROR_FN,
                               KIND_KEY,
                               DEFMACRO_FN,
                               NAME_KEY,
                               UNGOT_TOKEN_ACCESSOR,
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

        // For (RE-SCANNER-UNGOT-TOKEN s) this builds (STRUCTURE-REF (THE RE-SCANNER s) 5).
        LispObject vals = new Cons(
                                    STRUCTURE_REF_FN,
                                        new Cons(
                                             new Cons(THE_FN, new Cons(RE_SCANNER, new Cons(instance))),
                                             new Cons(SLOT_INDEX)));
        return vals;
    }
}
