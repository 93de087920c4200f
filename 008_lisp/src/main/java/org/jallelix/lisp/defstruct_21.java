/*
 * Expands (dsd-type x) into (aref x 5). It counts the arguments after the operator with LENGTH,
 * and calls ARG-COUNT-ERROR with DEFMACRO, the operator symbol and the lambda list (X) unless
 * there is exactly one. It then returns AREF and that argument consed onto the shared tail.
 */
package org.jallelix.lisp;

// ### dsd-type
// Expands (dsd-type x) into (aref x 5).
public final class defstruct_21 extends CompiledPrimitive
{
    static final LispObject INDEX_ARGS =
        Lisp.readObjectFromString("(5)");
    static final Symbol AREF_SYM = Symbol.AREF;
    static final LispInteger ONE = Fixnum.constants[1];    
    static final LispObject LAMBDA_LIST =
        Lisp.readObjectFromString("(X)");

    static final Symbol DSD_TYPE_SYM =
        Lisp.internInPackage("DSD-TYPE", "SYSTEM");
    static final Symbol DEFMACRO_SYM = Symbol.DEFMACRO;
    static final Symbol ARG_COUNT_ERROR_SYM =
        Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    static final Symbol LENGTH_SYM = Symbol.LENGTH;

    @Override
    public final LispObject execute(LispObject form, LispObject env)
    {
        LispThread thread = LispThread.currentThread();
        // The Fixnum cast assumes LENGTH yields a fixnum for the argument list.
        if (((Fixnum)thread.execute(LENGTH_SYM,form.cdr())).value != 1)
            thread.execute(ARG_COUNT_ERROR_SYM, DEFMACRO_SYM,
                          DSD_TYPE_SYM, form.cdr(),
                          LAMBDA_LIST, ONE, ONE);
        LispObject structObj = form.cadr();
        // For (dsd-type s) this produces (aref s 5), sharing INDEX_ARGS as its tail.
        return new Cons(AREF_SYM,new Cons(structObj,INDEX_ARGS));
      }


    public defstruct_21()
    {
        super(Lisp.NIL,Lisp.readObjectFromString("(#38? #39?)"));
    }
}
