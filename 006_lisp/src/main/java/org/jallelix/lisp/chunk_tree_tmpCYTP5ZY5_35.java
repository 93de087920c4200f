/*
 * Rewrites a call (HEADER-ENTITY+METADATA-SIZE x) into (STRUCTURE-REF (THE HEADER x) 6), which
 * reads slot 6 of a HEADER instance, the same slot as the reader from chunk_tree_tmpCYTP5ZY5_33.
 * The symbols and integers it uses are interned once at class load. execute(form) checks that
 * there is exactly one argument, then builds the replacement form from fresh conses.
 */
package org.jallelix.lisp;

// Source transform: (HEADER-ENTITY+METADATA-SIZE instance) -> STRUCTURE-REF of slot 6.
public final class chunk_tree_tmpCYTP5ZY5_35 extends CompiledPrimitive
{
    static final Symbol LENGTH = Symbol.LENGTH;

    static final Symbol LIST = Symbol.LIST;

    static final Symbol ARG_COUNT_ERROR =
        Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");

    static final Symbol KIND = Lisp.internKeyword("KIND");

    static final Symbol DEFMACRO = Symbol.DEFMACRO;

    static final Symbol NAME = Keyword.NAME;

    static final Symbol HEADER_ENTITY_METADATA_SIZE =
        Lisp.internInPackage("HEADER-ENTITY+METADATA-SIZE", "FCFS");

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
     * This is slot 6; it must match the index used by chunk_tree_tmpCYTP5ZY5_33.
     */
    static final LispInteger INDEX = Fixnum.constants[6];

    public chunk_tree_tmpCYTP5ZY5_35()
    {
        super(Lisp.NIL, Lisp.readObjectFromString("(#22?)"));
    }

    @Override
    public final LispObject execute(LispObject form)
    {
        LispThread thread = LispThread.currentThread();
        // (HEADER-ENTITY+METADATA-SIZE h) has argument list (h) of length 1. With no argument, or
        // with two arguments, the length is 0 or 2 and the branch below runs.
        if (((Fixnum)thread.execute(LENGTH, form.cdr())).value != 1)
          {
            // Wrong argument count: the form is returned untransformed.
            thread.execute(LIST, new LispObject[] {
                           ARG_COUNT_ERROR, KIND, DEFMACRO, NAME,
                           HEADER_ENTITY_METADATA_SIZE, ARGUMENT,
                           form.cdr(), LAMBDA_LIST, INSTANCE_LAMBDA_LIST,
                           MINIMUM, ONE, MAXIMUM, ONE });
            // Resets the thread's multiple-value slot set by the LIST call before the original
            // form is handed back.
            thread._values = null;
            return form;
          }
        // The argument form, for example h, is copied into the result unevaluated.
        LispObject header = form.cadr();
        // For h this yields (STRUCTURE-REF (THE HEADER h) 6). The THE declares the argument as a
        // HEADER, and INDEX selects slot 6.
        return new Cons(STRUCTURE_REF,
                        new Cons(new Cons(THE,
                                          new Cons(HEADER, new Cons(header))),
                                 new Cons(INDEX)));
    }
}
