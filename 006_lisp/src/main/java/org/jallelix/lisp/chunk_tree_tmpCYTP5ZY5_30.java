/*
 * Rewrites a call form (HEADER-DEPTH x) into (STRUCTURE-REF (THE HEADER x) 5), which reads slot 5
 * of a HEADER instance, the same slot as the reader installed by chunk_tree_tmpCYTP5ZY5_28. The
 * fields are symbols and integers interned once at class load. execute(form) checks for exactly
 * one argument before it builds the replacement from fresh conses.
 */
package org.jallelix.lisp;

// Source transform: (HEADER-DEPTH instance) -> STRUCTURE-REF of slot 5.
public final class chunk_tree_tmpCYTP5ZY5_30 extends CompiledPrimitive
{
    static final Symbol LENGTH = Symbol.LENGTH;

    static final Symbol LIST = Symbol.LIST;

    static final Symbol ARG_COUNT_ERROR =
        Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");

    static final Symbol KIND = Lisp.internKeyword("KIND");

    static final Symbol DEFMACRO = Symbol.DEFMACRO;

    static final Symbol NAME = Keyword.NAME;

    static final Symbol HEADER_DEPTH =
        Lisp.internInPackage("HEADER-DEPTH", "FCFS");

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
     * This is slot 5; it must agree with chunk_tree_tmpCYTP5ZY5_28 and the setf transform in
     * chunk_tree_tmpCYTP5ZY5_32.
     */
    static final LispInteger INDEX = Fixnum.constants[5];

    public chunk_tree_tmpCYTP5ZY5_30()
    {
        super(Lisp.NIL, Lisp.readObjectFromString("(#20?)"));
    }

    @Override
    public final LispObject execute(LispObject form)
    {
        LispThread thread = LispThread.currentThread();
        // (HEADER-DEPTH h) has argument list (h) of length 1. Zero or more than one argument leads
        // to the branch below.
        if (((Fixnum)thread.execute(LENGTH, form.cdr())).value != 1)
          {
            // Wrong argument count: the form is returned untransformed.
            thread.execute(LIST, new LispObject[] {
                           ARG_COUNT_ERROR, KIND, DEFMACRO, NAME,
                           HEADER_DEPTH, ARGUMENT, form.cdr(),
                           LAMBDA_LIST, INSTANCE_LAMBDA_LIST, MINIMUM, ONE,
                           MAXIMUM, ONE });
            // Resets the thread's multiple-value slot set by the LIST call, so only the returned
            // form is seen.
            thread._values = null;
            return form;
          }
        // The argument form is taken unevaluated.
        LispObject header = form.cadr();
        // For h this gives (STRUCTURE-REF (THE HEADER h) 5), and the THE declares h to be a
        // HEADER.
        return new Cons(STRUCTURE_REF,
                        new Cons(new Cons(THE,
                                          new Cons(HEADER, new Cons(header))),
                                 new Cons(INDEX)));
    }
}
