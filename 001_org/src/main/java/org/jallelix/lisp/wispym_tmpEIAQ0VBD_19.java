/*
 * Expands an N-OF form into code that evaluates an expression a given number of times and returns
 * the results as a list, in the order they were produced. Gensyms for the loop counter and the
 * accumulator keep the expansion from capturing any variable used in the expression or the count.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class wispym_tmpEIAQ0VBD_19 extends CompiledPrimitive
{
    static final Symbol ARG_COUNT_ERROR_SYMBOL = internInPackage("ARG-COUNT-ERROR",
                                                                  "SYSTEM");
    static final Symbol DEFMACRO_SYMBOL = Symbol.DEFMACRO;

    static final Symbol N_OF_SYMBOL = internInPackage("N-OF", "FCFS");

    static final Symbol LENGTH_SYMBOL = Symbol.LENGTH;

    static final LispObject LAMBDA_LIST
        = readObjectFromString("(N EXPR)");

    /**
     * Exactly two arguments are allowed, so the same constant serves as both the minimum and the
     * maximum reported.
     */
    static final LispInteger ARG_COUNT = Fixnum.constants[2];

    static final Symbol LET_SYMBOL = Symbol.LET;

    /**
     * Gives the accumulator binding an initial value of NIL.
     */
    static final LispObject SINGLE_NIL_LIST
        = readObjectFromString("(#1=NIL)");

    static final Symbol DOTIMES_SYMBOL = Symbol.DOTIMES;

    static final Symbol PUSH_SYMBOL = Symbol.PUSH;

    static final Symbol NREVERSE_SYMBOL = Symbol.NREVERSE;
    
    public wispym_tmpEIAQ0VBD_19() {
        super(NIL,
              readObjectFromString("(#8? #9?)"));
    }

    @Override
    public final LispObject execute(LispObject arg0, LispObject arg1) {
        LispThread thread = LispThread.currentThread();
        // The arguments are counted from the cdr, which leaves out the operator name.
        int argCount = ((Fixnum)thread.execute(LENGTH_SYMBOL, arg0.cdr())).value;
        if (argCount != 2)
            thread.execute(ARG_COUNT_ERROR_SYMBOL, DEFMACRO_SYMBOL, N_OF_SYMBOL, arg0.cdr(), LAMBDA_LIST, ARG_COUNT, ARG_COUNT);
        LispObject count = arg0.cadr();
        LispObject expr = arg0.cdr().cadr();
        // Fresh uninterned symbols are made on each expansion, so nested uses of the macro cannot
        // clash.
        Symbol index = gensym(thread);
        Symbol result = gensym(thread);
        // Builds (let ((r nil)) (dotimes (i n) (push expr r)) (nreverse r)). The count is
        // evaluated once by DOTIMES and the expression once per iteration. PUSH collects values
        // newest first and NREVERSE restores their order. A count of zero gives NIL.
        return new Cons(LET_SYMBOL,
                        new Cons(new Cons(new Cons(result, SINGLE_NIL_LIST)),
                                 new Cons(new Cons(DOTIMES_SYMBOL,
                                                   new Cons(new Cons(index,
                                                                     new Cons(count)),
                                                            new Cons(new Cons(PUSH_SYMBOL,
                                                                              new Cons(expr, new Cons(result))))
                                                            )),
                                          new Cons(new Cons(NREVERSE_SYMBOL,
                                                            new Cons(result))))));
    }
}
