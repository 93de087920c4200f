/*
 * Takes a constraint's spec and its parenthesised column list. It returns the spec consed onto
 * ADD-VERSION-COL's result.
 */
package org.jallelix.lisp;

public final class parser2_tmpTDQRZPPP_92 extends CompiledPrimitive {
    static final Symbol ADD_VERSION_COL;
    static {
        ADD_VERSION_COL = Lisp.internInPackage("ADD-VERSION-COL", "FCDB");
    }
    public LispObject execute(final LispObject spec, final LispObject lparen, final LispObject cols, final LispObject rparen) {
        final LispThread currentThread = LispThread.currentThread();
        final LispObject withVersion = currentThread.execute(parser2_tmpTDQRZPPP_92.ADD_VERSION_COL, lparen, cols, rparen);
        currentThread._values = null;
        // Example: U, (, (A B), ) give (U ( (A B) , VERSION_ )).
        return new Cons(spec, withVersion);
    }
    
    public parser2_tmpTDQRZPPP_92() {
        super(Lisp.NIL, Lisp.readObjectFromString("(SPEC LPAREN COLS RPAREN)"));
    }
}
