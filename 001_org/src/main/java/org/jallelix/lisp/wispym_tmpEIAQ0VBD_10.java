/*
 * Expands a form with a test, a then form and an optional else form. It binds IT to the test value
 * and branches on it, so both branches can refer to the result through IT. arg0 is the whole form
 * and arg1 is not used.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class wispym_tmpEIAQ0VBD_10 extends CompiledPrimitive
{
    static final Symbol ARG_COUNT_ERROR_SYMBOL = internInPackage("ARG-COUNT-ERROR",
                                                                  "SYSTEM");
    static final Symbol DEFMACRO_SYMBOL = Symbol.DEFMACRO;

    static final Symbol AIF_SYMBOL = internInPackage("AIF", "FCFS");

    static final Symbol LENGTH_SYMBOL = Symbol.LENGTH;

    static final LispObject LAMBDA_LIST
        = readObjectFromString("(TEST-FORM THEN-FORM &OPTIONAL ELSE-FORM)");

    /**
     * These are the lower and upper bounds on the argument count, reported together with
     * LAMBDA_LIST if the count is wrong.
     */
    static final LispInteger ARG_MIN_COUNT = Fixnum.constants[2];
    static final LispInteger ARG_MAX_COUNT = Fixnum.constants[3];

    static final Symbol IT_SYMBOL = internInPackage("IT", "FCFS");

    static final Symbol IF_SYMBOL = Symbol.IF;

    static final Symbol LET_SYMBOL = Symbol.LET;
    
    public wispym_tmpEIAQ0VBD_10() {
        super(NIL,
              readObjectFromString("(#4? #5?)"));
    }

    @Override
    public final LispObject execute(LispObject arg0, LispObject arg1) {
        LispThread thread = LispThread.currentThread();
        // The arguments are counted from the cdr, which leaves out the operator.
        int argCount = ((Fixnum)thread.execute(LENGTH_SYMBOL, arg0.cdr())).value;
        if (!(2 <= argCount && argCount <= 3))
            thread.execute(ARG_COUNT_ERROR_SYMBOL, DEFMACRO_SYMBOL, AIF_SYMBOL, arg0.cdr(), LAMBDA_LIST, ARG_MIN_COUNT, ARG_MAX_COUNT);
        LispObject testForm = arg0.cadr();
        LispObject thenForm = arg0.cdr().cadr();
        LispObject elseForm;
        // The else form is read only when a third argument exists. Otherwise it is NIL.
        if (arg0.cdr().cdr().cdr() != NIL)
            elseForm = arg0.cdr().cdr().cadr();
        else {
            elseForm = NIL;
        }
        // Builds (let ((it test)) (if it then else)). For example, (aif (find x l) (print it))
        // becomes (let ((it (find x l))) (if it (print it) nil)). IT is an interned symbol, not a
        // gensym, so user code can see it.
        return new Cons(LET_SYMBOL,
                        new Cons(new Cons(new Cons(IT_SYMBOL, new Cons(testForm))),
                                 new Cons(new Cons(IF_SYMBOL,
                                                   new Cons(IT_SYMBOL,
                                                            new Cons(thenForm,
                                                                     new Cons(elseForm))))
                                          )));
    }
}
