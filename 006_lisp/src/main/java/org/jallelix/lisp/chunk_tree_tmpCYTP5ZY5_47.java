/*
 * Rewrites (op new-value instance) into (SYSTEM::STRUCTURE-SET (THE FCFS::HEADER instance) 8
 * new-value), writing the same slot 8 that the HEADER-TREE-SIZE reader and
 * chunk_tree_tmpCYTP5ZY5_45 read. The argument count is checked against LAMBDA_LIST (VALUE
 * INSTANCE), and a form without exactly two arguments is returned unchanged.
 */
package org.jallelix.lisp;

public final class chunk_tree_tmpCYTP5ZY5_47 extends CompiledPrimitive {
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
     * The fixnum 2, passed as both :MINIMUM and :MAXIMUM.
     */
    static final LispInteger ARG_COUNT;

    static final Symbol MAXIMUM_KEY = Lisp.internKeyword("MAXIMUM");

    static final Symbol STRUCTURE_SET_SYM = Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");

    static final Symbol THE_SYM = Symbol.THE;

    static final Symbol HEADER_SYM = Lisp.internInPackage("HEADER", "FCFS");

    static final LispInteger SLOT_INDEX;

    static {
        SETF_NAME = Lisp.readObjectFromString("(SETF HEADER-TREE-SIZE)");
        LAMBDA_LIST = Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");

        ARG_COUNT = Fixnum.constants[2];

        SLOT_INDEX = Fixnum.constants[8];
    }

    @Override
    public final LispObject execute(LispObject arg) {
        final LispThread thread = LispThread.currentThread();
        // (op v h) has a two-element cdr and is rewritten; (op h) or (op v h z) gives 1 or 3 and
        // keeps the original form.
        if (((Fixnum) thread.execute(LENGTH_SYM, arg.cdr())).value != 2) {
            thread.execute(LIST_SYM, new LispObject[] { ARG_COUNT_ERROR_SYM, KIND_KEY, DEFMACRO_SYM, NAME_KEY, SETF_NAME, ARGUMENT_KEY,
            arg.cdr(), LAMBDA_LIST_KEY, LAMBDA_LIST, MINIMUM_KEY, ARG_COUNT, MAXIMUM_KEY, ARG_COUNT });
            // Clears the multiple values left by the LIST call before returning.
            thread._values = null;
            return arg;
        }
        // Argument order follows the lambda list, with the new value first and the instance
        // second, which is why the instance is read with cdr then cadr.
        final LispObject newval = arg.cadr();
        final LispObject x = arg.cdr().cadr();
        return new Cons(STRUCTURE_SET_SYM,
        new Cons(new Cons(THE_SYM,new Cons(HEADER_SYM,new Cons(x))),
 new Cons(SLOT_INDEX,new Cons(newval))));
    }

    public chunk_tree_tmpCYTP5ZY5_47() {
        super(Lisp.NIL, Lisp.readObjectFromString("(#27?)"));
    }
}
