/*
 * Rewrites (op new-value instance) into (SYSTEM::STRUCTURE-SET (THE FCFS::HEADER instance) 7
 * new-value). This writes slot 7 of a HEADER structure, the slot read by the HEADER-METADATA-SIZE
 * reader and by chunk_tree_tmpCYTP5ZY5_40. Only forms with exactly two arguments are rewritten;
 * any other form is returned unchanged.
 */
package org.jallelix.lisp;

public final class chunk_tree_tmpCYTP5ZY5_42 extends CompiledPrimitive {
    static final Symbol LENGTH_SYM = Symbol.LENGTH;

    static final Symbol LIST_SYM = Symbol.LIST;

    static final Symbol ARG_COUNT_ERROR_SYM = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");

    static final Symbol KIND_KEY = Lisp.internKeyword("KIND");

    static final Symbol DEFMACRO_SYM = Symbol.DEFMACRO;

    static final Symbol NAME_KEY = Keyword.NAME;

    static final LispObject SETF_NAME;

    static final Symbol ARGUMENT_KEY = Lisp.internKeyword("ARGUMENT");

    static final Symbol LAMBDA_LIST_KEY = Lisp.internKeyword("LAMBDA-LIST");

    static final LispObject LAMBDA_LIST;

    static final Symbol MINIMUM_KEY = Lisp.internKeyword("MINIMUM");

    /**
     * The fixnum 2, given as both :MINIMUM and :MAXIMUM, so the accepted count is exactly two.
     */
    static final LispInteger ARG_COUNT;

    static final Symbol MAXIMUM_KEY = Lisp.internKeyword("MAXIMUM");

    static final Symbol STRUCTURE_SET_SYM = Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");

    static final Symbol THE_SYM = Symbol.THE;

    static final Symbol HEADER_SYM = Lisp.internInPackage("HEADER", "FCFS");

    static final LispInteger SLOT_INDEX;

    static {
        SETF_NAME = Lisp.readObjectFromString("(SETF HEADER-METADATA-SIZE)");
        LAMBDA_LIST = Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");

        ARG_COUNT = Fixnum.constants[2];

        SLOT_INDEX = Fixnum.constants[7];
    }

    @Override
    public final LispObject execute(LispObject arg) {
        final LispThread thread = LispThread.currentThread();
        // For (op v h) the cdr (v h) has length 2; (op h) gives 1 and falls into the branch that
        // returns the form untouched.
        if (((Fixnum) thread.execute(LENGTH_SYM, arg.cdr())).value != 2) {
            thread.execute(LIST_SYM, new LispObject[] { ARG_COUNT_ERROR_SYM, KIND_KEY, DEFMACRO_SYM, NAME_KEY, SETF_NAME, ARGUMENT_KEY,
            arg.cdr(), LAMBDA_LIST_KEY, LAMBDA_LIST, MINIMUM_KEY, ARG_COUNT, MAXIMUM_KEY, ARG_COUNT });
            // Clears the multiple values produced by the LIST call, so the return is a single
            // value.
            thread._values = null;
            return arg;
        }
        final LispObject newval = arg.cadr();
        // cdr then cadr picks the third element, which is the instance, while cadr gives the new
        // value.
        final LispObject x = arg.cdr().cadr();
        return new Cons(STRUCTURE_SET_SYM,
        new Cons(new Cons(THE_SYM,new Cons(HEADER_SYM,new Cons(x))),
 new Cons(SLOT_INDEX,new Cons(newval))));
    }

    public chunk_tree_tmpCYTP5ZY5_42() {
        super(Lisp.NIL, Lisp.readObjectFromString("(#25?)"));
    }
}
