/*
 * Expands the N-OF macro. It takes the whole form, checks that exactly two arguments follow the
 * operator, and then builds the expansion (let ((result nil)) (dotimes (counter n) (push expr
 * result)) (nreverse result)).
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ## n-of
// Macro that evaluates EXPR n times and collects the results.
//        (n-of 3 (+ 1 2)) => (3 3 3)
public final class wispym_tmpEIAQ0VBD_19 extends CompiledPrimitive
{
    @Override
    public final LispObject execute(final LispObject form, final LispObject env)
    {
        final LispThread thread = LispThread.currentThread();
        // The count is taken over form.cdr(), so the operator itself is not included. Any count
        // other than two calls ARG-COUNT-ERROR with the arguments, the lambda list and TWO as both
        // expected counts.
        if (((Fixnum) thread.execute(LENGTH, form.cdr())).value != 2)
            thread.execute(ARG_COUNT_ERROR, DEFMACRO, N_OF, form.cdr(), LAMBDA_LIST, TWO, TWO);
        final LispObject n = form.cadr();
        // EXPR is the second element after the operator.
        final LispObject expr = form.cdr().cadr();
        // The loop counter and the accumulator are fresh uninterned names. User code in EXPR
        // therefore cannot see or capture them.
        final Symbol counter = gensym(thread);
        final Symbol result = gensym(thread);
        // PUSH builds the list newest-first, and NREVERSE restores evaluation order. For example,
        // (n-of 3 (+ 1 2)) pushes 3 three times and yields (3 3 3).
        return new Cons(LET,
                new Cons(new Cons(new Cons(result, NIL_INIT)),
                    new Cons(new Cons(DOTIMES,
                            new Cons(new Cons(counter, new Cons(n)),
                                new Cons(new Cons(PUSH, new Cons(expr, new Cons(result)))))),
                        new Cons(new Cons(NREVERSE, new Cons(result))))));
    }


    // ### length
    static final Symbol LENGTH = Symbol.LENGTH;


    // ### arg-count-error
    static final Symbol ARG_COUNT_ERROR = internInPackage("ARG-COUNT-ERROR", "SYSTEM");


    // ### defmacro
    static final Symbol DEFMACRO = Symbol.DEFMACRO;


    // ### n-of
    static final Symbol N_OF = internInPackage("N-OF", "FCFS");


    // Macro lambda list.
    static final LispObject LAMBDA_LIST = readObjectFromString("(N EXPR)");


    // ### let
    static final Symbol LET = Symbol.LET;


    // Initial value of the result variable.
    static final LispObject NIL_INIT = readObjectFromString("(#1=NIL)");


    // ### dotimes
    static final Symbol DOTIMES = Symbol.DOTIMES;


    // ### push
    static final Symbol PUSH = Symbol.PUSH;


    // ### nreverse
    static final Symbol NREVERSE = Symbol.NREVERSE;


    static final LispInteger TWO = Fixnum.constants[2];


    public wispym_tmpEIAQ0VBD_19()
    {
        super(NIL, readObjectFromString("(#8? #9?)"));
    }
}
