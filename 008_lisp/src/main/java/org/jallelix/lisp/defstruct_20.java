/*
 * Turns (dsd-initform x) into (aref x 4). LENGTH checks for exactly one argument after the
 * operator, and ARG-COUNT-ERROR is called with the lambda list (X) when there is not. The
 * expansion is then assembled from two fresh conses in front of the shared index list.
 */
package org.jallelix.lisp;

// ### dsd-initform
// Expands (dsd-initform x) into (aref x 4).
public final class defstruct_20 extends CompiledPrimitive
{
    static final LispObject INDEX_ARGS =
        Lisp.readObjectFromString("(4)");
    static final Symbol AREF_SYM = Symbol.AREF;
    static final LispInteger ONE = Fixnum.constants[1];    
    static final LispObject LAMBDA_LIST =
        Lisp.readObjectFromString("(X)");

    static final Symbol DSD_INITFORM_SYM =
        Lisp.internInPackage("DSD-INITFORM", "SYSTEM");
    static final Symbol DEFMACRO_SYM = Symbol.DEFMACRO;
    static final Symbol ARG_COUNT_ERROR_SYM =
        Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    static final Symbol LENGTH_SYM = Symbol.LENGTH;

    @Override
    public final LispObject execute(LispObject form, LispObject env)
    {
        LispThread thread = LispThread.currentThread();
        // Zero or two arguments, as in (dsd-initform) or (dsd-initform a b), both fail this test.
        if (((Fixnum)thread.execute(LENGTH_SYM,form.cdr())).value != 1)
            thread.execute(ARG_COUNT_ERROR_SYM, DEFMACRO_SYM,
                          DSD_INITFORM_SYM, form.cdr(),
                          LAMBDA_LIST, ONE, ONE);
        LispObject structObj = form.cadr();
        // For (dsd-initform s) the result is (aref s 4); only the outer two conses are newly
        // allocated.
        return new Cons(AREF_SYM,new Cons(structObj,INDEX_ARGS));
      }


    public defstruct_20()
    {
        super(Lisp.NIL,Lisp.readObjectFromString("(#36? #37?)"));
    }
}
