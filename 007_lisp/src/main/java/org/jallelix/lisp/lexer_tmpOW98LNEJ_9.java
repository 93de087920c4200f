/*
 * Builds a two-element list from symbols X and Y. The first element is the result of LFUN9104 on
 * the two symbol names. The second is (RETURN (VALUES-LIST (QUOTE f))), where f is the LFUN9103
 * result for X and Y.
 */
package org.jallelix.lisp;

public final class lexer_tmpOW98LNEJ_9 extends CompiledPrimitive {

  static final Symbol SYMBOL_NAME_FN = Symbol.SYMBOL_NAME;

    static final Symbol RETURN_SYM = Symbol.RETURN;
    static final Symbol VALUES_LIST_SYM = Symbol.VALUES_LIST;
    static final Symbol QUOTE_SYM = Symbol.QUOTE;

    @Override
    public final LispObject execute(LispObject arg1, LispObject arg2)
    {
        LispThread thread = LispThread.currentThread();
        LispObject funcname = lexer_tmpOW98LNEJ_1.LFUN9103.execute(arg1, arg2);
        // Clears the multiple values from LFUN9103 before the next calls.
        thread._values = null;
        // LFUN9104 receives the names of X and Y, obtained through SYMBOL-NAME, not the symbols
        // themselves.
        LispObject cons = lexer_tmpOW98LNEJ_1.LFUN9104.execute(thread.execute(SYMBOL_NAME_FN, arg1),
                                    thread.execute(SYMBOL_NAME_FN, arg2));
        cons = new Cons(cons,
                        new Cons(new Cons(RETURN_SYM, new Cons(new Cons(VALUES_LIST_SYM,
                                                                        new Cons(new Cons(QUOTE_SYM, new Cons(funcname))))))));
        // Resets multiple values so the caller sees only the returned list.
        thread._values = null;
        return cons;
    }

     public lexer_tmpOW98LNEJ_9() {
        super(Lisp.internInPackage("PAIR-UP1", "FCDB"),
              Lisp.readObjectFromString("(X Y)"));
    }
}
