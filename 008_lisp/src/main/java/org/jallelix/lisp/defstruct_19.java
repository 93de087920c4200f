/*
 * Expands a one-argument (dsd-reader x) form into (aref x 3). LENGTH must report exactly one
 * argument after the operator, or ARG-COUNT-ERROR is called. The result is then built from two new
 * conses ahead of the shared index list.
 */
package org.jallelix.lisp;

// ### dsd-reader
// Expands (dsd-reader x) into (aref x 3).
public final class defstruct_19 extends CompiledPrimitive
{
    static final LispObject INDEX_ARGS =
        Lisp.readObjectFromString("(3)");
    static final Symbol AREF_SYM = Symbol.AREF;
    static final LispInteger ONE = Fixnum.constants[1];    
    static final LispObject LAMBDA_LIST =
        Lisp.readObjectFromString("(X)");

    static final Symbol DSD_READER_SYM =
        Lisp.internInPackage("DSD-READER", "SYSTEM");
    static final Symbol DEFMACRO_SYM = Symbol.DEFMACRO;
    static final Symbol ARG_COUNT_ERROR_SYM =
        Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    static final Symbol LENGTH_SYM = Symbol.LENGTH;

    @Override
    public final LispObject execute(LispObject form, LispObject env)
    {
        LispThread thread = LispThread.currentThread();
        // Only form.cdr() is counted, so the operator itself is excluded; the Fixnum cast relies
        // on LENGTH returning one.
        if (((Fixnum)thread.execute(LENGTH_SYM,form.cdr())).value != 1)
            thread.execute(ARG_COUNT_ERROR_SYM, DEFMACRO_SYM,
                          DSD_READER_SYM, form.cdr(),
                          LAMBDA_LIST, ONE, ONE);
        LispObject structObj = form.cadr();
        // For (dsd-reader s) this yields (aref s 3), with INDEX_ARGS reused as the tail of every
        // expansion.
        return new Cons(AREF_SYM,new Cons(structObj,INDEX_ARGS));
      }


    public defstruct_19()
    {
        super(Lisp.NIL,Lisp.readObjectFromString("(#34? #35?)"));
    }
}
