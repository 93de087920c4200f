/*
 * Rewrites (dd-conc-name x) into (aref x 1) as a macro-style expander. It first counts the
 * arguments with LENGTH and calls ARG-COUNT-ERROR, passing the lambda list (X) and ONE twice, when
 * there is not exactly one. It then conses AREF and the argument onto the shared index list.
 */
package org.jallelix.lisp;

// ### dd-conc-name
// Expands (dd-conc-name x) into (aref x 1).
public final class defstruct_2 extends CompiledPrimitive
{
    static final LispObject INDEX_ARGS =
        Lisp.readObjectFromString("(1)");
    static final Symbol AREF_SYM = Symbol.AREF;
    static final LispInteger ONE = Fixnum.constants[1];    
    static final LispObject LAMBDA_LIST =
        Lisp.readObjectFromString("(X)");

    static final Symbol DD_CONC_NAME_SYM =
        Lisp.internInPackage("DD-CONC-NAME", "SYSTEM");
    static final Symbol DEFMACRO_SYM = Symbol.DEFMACRO;
    static final Symbol ARG_COUNT_ERROR_SYM =
        Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    static final Symbol LENGTH_SYM = Symbol.LENGTH;

    @Override
    public final LispObject execute(LispObject form, LispObject env)
    {
        LispThread thread = LispThread.currentThread();
        // The count covers form.cdr(), the arguments without the operator name.
        if (((Fixnum)thread.execute(LENGTH_SYM,form.cdr())).value != 1)
            thread.execute(ARG_COUNT_ERROR_SYM, DEFMACRO_SYM,
                          DD_CONC_NAME_SYM, form.cdr(),
                          LAMBDA_LIST, ONE, ONE);
        LispObject structObj = form.cadr();
        // For (dd-conc-name d) this builds (aref d 1); the tail (1) is the same object in each
        // result.
        return new Cons(AREF_SYM,new Cons(structObj,INDEX_ARGS));
      }


    public defstruct_2()
    {
        super(Lisp.NIL,Lisp.readObjectFromString("(#2? #3?)"));
    }
}
