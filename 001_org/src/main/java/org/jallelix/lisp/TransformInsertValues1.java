/*
 * Rewrites a multi-element value row by appending the current *P-VER* value before its closing
 * parenthesis.
 */
package org.jallelix.lisp;

public final class TransformInsertValues1 extends CompiledPrimitive {
    // ### transform-insert-values-1
    public TransformInsertValues1() {
        super(Lisp.internInPackage("TRANSFORM-INSERT-VALUES-1", "FCDB"), Lisp.readObjectFromString("(LPAREN LST COMMA ELT RPAREN)"));
    }

    @Override
    public LispObject execute(final LispObject lparen, final LispObject lst, final LispObject comma, final LispObject elt, final LispObject rparen) {
        final LispThread currentThread = LispThread.currentThread();
        // The five parts are kept in order, and "," plus the version go just before rparen; with
        // version 3, (( L , E )) becomes ("(" L "," E "," 3 ")").
        return currentThread.execute(TransformInsertValues1.LIST, lparen, lst, comma, elt, TransformInsertValues1.COMMA, TransformInsertValues1.PVER.symbolValue(currentThread), rparen);
    }

    private static final Symbol LIST = Symbol.LIST;
    private static final AbstractString COMMA = new SimpleString(",");
    private static final Symbol PVER = Lisp.internInPackage("*P-VER*", "FCDB");
}
