/*
 * Rewrites (op instance) into (SYSTEM::STRUCTURE-REF (THE FCFS::HEADER instance) 8), which reads
 * slot 8 of a HEADER structure. That is the slot chunk_tree_tmpCYTP5ZY5_43 installs as the
 * HEADER-TREE-SIZE reader. Forms that do not have exactly one argument are returned as they came.
 */
package org.jallelix.lisp;

public final class chunk_tree_tmpCYTP5ZY5_45 extends CompiledPrimitive {
    static final Symbol LENGTH_SYM = Symbol.LENGTH;

    static final Symbol LIST_SYM = Symbol.LIST;

    static final Symbol ARG_COUNT_ERROR_SYM = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");

    static final Symbol KIND_KEY = Lisp.internKeyword("KIND");

    static final Symbol DEFMACRO_SYM = Symbol.DEFMACRO;

    static final Symbol NAME_KEY = Keyword.NAME;

    static final Symbol HEADER_TREE_SIZE = Lisp.internInPackage("HEADER-TREE-SIZE", "FCFS");

    static final Symbol ARGUMENT_KEY = Lisp.internKeyword("ARGUMENT");

    static final Symbol LAMBDA_LIST_KEY = Lisp.internKeyword("LAMBDA-LIST");

    static final LispObject LAMBDA_LIST;

    static final Symbol MINIMUM_KEY = Lisp.internKeyword("MINIMUM");

    /**
     * The fixnum 1, used as both bounds in the argument-count list.
     */
    static final LispInteger ONE;

    static final Symbol MAXIMUM_KEY = Lisp.internKeyword("MAXIMUM");

    static final Symbol STRUCTURE_REF_SYM = Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");

    static final Symbol THE_SYM = Symbol.THE;

    static final Symbol HEADER_SYM = Lisp.internInPackage("HEADER", "FCFS");

    static final LispInteger SLOT_INDEX;

    static {
        LAMBDA_LIST = Lisp.readObjectFromString("(SYSTEM::INSTANCE)");

        ONE = Fixnum.constants[1];

        SLOT_INDEX = Fixnum.constants[8];
    }

    @Override
    public final LispObject execute(LispObject arg) {
        final LispThread thread = LispThread.currentThread();
        // Counting the cdr: (op h) yields 1 and is rewritten, while (op) yields 0 and returns (op)
        // itself.
        if (((Fixnum) thread.execute(LENGTH_SYM, arg.cdr())).value != 1) {
            thread.execute(LIST_SYM, new LispObject[] { ARG_COUNT_ERROR_SYM, KIND_KEY, DEFMACRO_SYM, NAME_KEY, HEADER_TREE_SIZE, ARGUMENT_KEY,
            arg.cdr(), LAMBDA_LIST_KEY, LAMBDA_LIST, MINIMUM_KEY, ONE, MAXIMUM_KEY, ONE });
            // Resets the thread's multiple values left by LIST before returning.
            thread._values = null;
            return arg;
        }
        // The THE wrapper declares the instance argument to be of type FCFS::HEADER in the
        // generated form.
        final LispObject x = arg.cadr();
        return new Cons(STRUCTURE_REF_SYM,
        new Cons(new Cons(THE_SYM,new Cons(HEADER_SYM,new Cons(x))),
 new Cons(SLOT_INDEX)));
    }

    public chunk_tree_tmpCYTP5ZY5_45() {
        super(Lisp.NIL, Lisp.readObjectFromString("(#26?)"));
    }
}
