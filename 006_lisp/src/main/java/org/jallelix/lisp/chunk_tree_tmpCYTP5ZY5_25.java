/*
 * Rewrites a call form (HEADER-CHILDREN-TREE-SIZE x) into (STRUCTURE-REF (THE HEADER x) 4), which
 * reads slot 4 of a HEADER instance directly. The fields hold the interned symbols and small
 * integers the rewrite needs, resolved once at class load. execute(form) checks the argument count
 * first, and builds the new form from fresh conses only when there is exactly one argument.
 */
package org.jallelix.lisp;

// Source transform: (HEADER-CHILDREN-TREE-SIZE instance) -> STRUCTURE-REF of slot 4.
public final class chunk_tree_tmpCYTP5ZY5_25 extends CompiledPrimitive
{
    static final Symbol LENGTH = Symbol.LENGTH;

    static final Symbol LIST = Symbol.LIST;

    static final Symbol ARG_COUNT_ERROR =
        Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");

    static final Symbol KIND = Lisp.internKeyword("KIND");

    static final Symbol DEFMACRO = Symbol.DEFMACRO;

    static final Symbol NAME = Keyword.NAME;

    static final Symbol HEADER_CHILDREN_TREE_SIZE =
        Lisp.internInPackage("HEADER-CHILDREN-TREE-SIZE", "FCFS");

    static final Symbol ARGUMENT = Lisp.internKeyword("ARGUMENT");

    static final Symbol LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");

    static final LispObject INSTANCE_LAMBDA_LIST =
        Lisp.readObjectFromString("(SYSTEM::INSTANCE)");

    static final Symbol MINIMUM = Lisp.internKeyword("MINIMUM");

    static final LispInteger ONE = Fixnum.constants[1];

    static final Symbol MAXIMUM = Lisp.internKeyword("MAXIMUM");

    static final Symbol STRUCTURE_REF =
        Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");

    static final Symbol THE = Symbol.THE;

    static final Symbol HEADER = Lisp.internInPackage("HEADER", "FCFS");

    /**
     * This is slot 4 of HEADER; the setf transform in chunk_tree_tmpCYTP5ZY5_27 writes the same
     * index, so the two must change together.
     */
    static final LispInteger INDEX = Fixnum.constants[4];

    public chunk_tree_tmpCYTP5ZY5_25()
    {
        super(Lisp.NIL, Lisp.readObjectFromString("(#18?)"));
    }

    @Override
    public final LispObject execute(LispObject form)
    {
        LispThread thread = LispThread.currentThread();
        // form.cdr() is the argument list, so (HEADER-CHILDREN-TREE-SIZE h) gives (h) with length
        // 1. Both (HEADER-CHILDREN-TREE-SIZE) with length 0 and a two-argument call take the
        // branch below.
        if (((Fixnum)thread.execute(LENGTH, form.cdr())).value != 1)
          {
            // Wrong argument count: the form is returned untransformed.
            thread.execute(LIST, new LispObject[] {
                           ARG_COUNT_ERROR, KIND, DEFMACRO, NAME,
                           HEADER_CHILDREN_TREE_SIZE, ARGUMENT, form.cdr(),
                           LAMBDA_LIST, INSTANCE_LAMBDA_LIST, MINIMUM, ONE,
                           MAXIMUM, ONE });
            // Resets the thread's multiple-value slot after the LIST call, so no leftover values
            // go out with the returned form.
            thread._values = null;
            return form;
          }
        // The argument form, for example the symbol h, is placed into the result unevaluated.
        LispObject header = form.cadr();
        // For h this builds (STRUCTURE-REF (THE HEADER h) 4). The THE wrapper declares the
        // argument as a HEADER, and INDEX supplies slot 4.
        return new Cons(STRUCTURE_REF,
                        new Cons(new Cons(THE,
                                          new Cons(HEADER, new Cons(header))),
                                 new Cons(INDEX)));
    }
}
