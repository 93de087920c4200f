/*
 * Rewrites a setter form into a direct structure write. Given a form whose two arguments are a new
 * value and an RE-SCANNER instance, it returns a STRUCTURE-SET call on slot 5, with the instance
 * wrapped in a THE declaration of type RE-SCANNER. Only the argument count is checked, and both
 * argument forms are placed into the expansion as they are.
 */
package org.jallelix.lisp;

// Source transform for (SETF RE-SCANNER-UNGOT-TOKEN): expands to STRUCTURE-SET on slot 5.
public final class macs_tmpXKR57X1B_155 extends CompiledPrimitive {
    /**
     * The slot position written by the expansion. It must match the slot that the
     * RE-SCANNER-UNGOT-TOKEN reader reads, which is also 5.
     */
    static final LispInteger SLOT_INDEX = Fixnum.constants[5];
    static final Symbol RE_SCANNER = Lisp.internInPackage("RE-SCANNER", "LISPBUILDER-REGEX");
    static final Symbol THE_FN= Symbol.THE;
    static final Symbol STRUCTURE_SET_FN =
                Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");
    static final Symbol ARG_COUNT_ERROR_FN =
                Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    /**
     * Serves as both the minimum and the maximum in the error report, because the lambda list has
     * exactly two required parameters.
     */
    static final LispInteger ARG_COUNT = Fixnum.constants[2];
    static final Symbol MAXIMUM_KEY = Lisp.internKeyword("MAXIMUM");
    static final Symbol MINIMUM_KEY = Lisp.internKeyword("MINIMUM");
    static final LispObject LAMBDA_LIST =
                Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
    static final Symbol LAMBDA_LIST_KEY = Lisp.internKeyword("LAMBDA-LIST");
    static final Symbol ARGUMENT_KEY = Lisp.internKeyword("ARGUMENT");
    static final LispObject SETF_UNGOT_TOKEN_NAME =
                Lisp.readObjectFromString("(SETF RE-SCANNER-UNGOT-TOKEN)");
    static final Symbol NAME_KEY = Keyword.NAME;
    static final Symbol DEFMACRO_FN = Symbol.DEFMACRO;
    static final Symbol KIND_KEY = Lisp.internKeyword("KIND");
    static final Symbol LIST_FN = Symbol.LIST;
    static final Symbol LENGTH_FN = Symbol.LENGTH;
    
    public macs_tmpXKR57X1B_155()
    {
        super(Lisp.NIL,
              Lisp.readObjectFromString("(#29?)"));
    }
    
    @Override
    public final LispObject execute(LispObject args) {
        LispThread thread = LispThread.currentThread();
        
        // the form must have exactly two arguments: value and instance
        int len = ((Fixnum) thread.execute(LENGTH_FN, args.cdr())).value;
       // The operator is left out of the count. For (op v s), args.cdr() is (v s) and LENGTH gives
       // 2.
       if (len != 2) {
           thread.execute(LIST_FN,
                          new LispObject[] {
                              ARG_COUNT_ERROR_FN,
                              KIND_KEY,
                              DEFMACRO_FN,
                              NAME_KEY,
                              SETF_UNGOT_TOKEN_NAME,
                              ARGUMENT_KEY,
                              args.cdr(),
                              LAMBDA_LIST_KEY,
                              LAMBDA_LIST,
                              MINIMUM_KEY,
                              ARG_COUNT,
                              MAXIMUM_KEY,
                              ARG_COUNT
                          });
            // Clears leftover multiple values so the caller sees only the returned object. A form
            // with the wrong count comes back unchanged, so nothing is rewritten.
            thread._values = null;
            return args;
        }
        
        // The value comes first and the instance second, following the (VALUE INSTANCE) lambda
        // list.
        LispObject value = args.cadr();

        LispObject instance = args.cdr().cadr();

        // For (op v s) this builds (STRUCTURE-SET (THE RE-SCANNER s) 5 v).
        LispObject vals = new Cons(STRUCTURE_SET_FN, new Cons(
               new Cons(THE_FN, new Cons(RE_SCANNER, new Cons(instance))),
               new Cons(SLOT_INDEX, new Cons(value))));
        return vals;
    }
}
