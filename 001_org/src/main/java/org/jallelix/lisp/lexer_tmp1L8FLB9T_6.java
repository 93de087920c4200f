package org.jallelix.lisp;

/**
 * CONCAT-SYMS of X and Y returns a list of a symbol and a string, each made by formatting the
 * names of X and Y with its own format function. Only the first is interned.
 */
public final class lexer_tmp1L8FLB9T_6 extends

        CompiledPrimitive
{
    @Override
    public LispObject execute(LispObject x, LispObject y) {
        final LispThread thread = LispThread.currentThread();
        // X and Y must both be symbols, since SYMBOL-NAME is applied to each of them. FORMAT with
        // a NIL destination returns a string, and INTERN with one argument uses the package
        // current at call time, so the same inputs can give different symbols in different
        // packages.
        Cons conssymbol_result = new Cons(thread.execute(INTERN,
        thread.execute(FORMAT,

                NIL,

                FIRST_FUNCTION,

                (thread.execute(SYMBOL_NAME,


                        x)),
                (thread.execute(SYMBOL_NAME,


                        y))



                )),
                new Cons(

                        thread.execute(FORMAT,

                                NIL,

                                SECOND_FUNCTION,

                                (thread.execute(SYMBOL_NAME,


                                        x)),
                                (thread.execute(SYMBOL_NAME,


                                        y)))



                ));
        // Clears the multiple values left by INTERN, so only the list is returned.
        thread._values = null;
        return conssymbol_result;


    }

    static final Symbol INTERN = Symbol.INTERN;

    static final Symbol FORMAT = Symbol.FORMAT;

    static final Symbol SYMBOL_NAME = Symbol.SYMBOL_NAME;

    static final LispObject SECOND_FUNCTION = new lexer_tmp1L8FLB9T_8();

    static final LispObject FIRST_FUNCTION = new lexer_tmp1L8FLB9T_7();

    public lexer_tmp1L8FLB9T_6()
    {
        super(Lisp.internInPackage("CONCAT-SYMS",
                "FCDB"),

        Lisp.readObjectFromString("(X Y)"));


    }
}
