/*
 * Returns the five-element list (lparen cols , VERSION_ rparen). The cols value stays a single
 * element and is not spliced in.
 */
package org.jallelix.lisp;

public final class parser2_tmpTDQRZPPP_90 extends CompiledPrimitive {
    static final Symbol VERSION_;
    static final Symbol COMMA;
    static final Symbol LIST;
    static {
        LIST = Symbol.LIST;
        COMMA = Lisp.internInPackage(",", "FCDB");
        VERSION_ = Lisp.internInPackage("VERSION_", "FCDB");
    }
    public LispObject execute(final LispObject lparen, final LispObject cols, final LispObject rparen) {
        // Example: the arguments ( (A B) ) give (( (A B) , VERSION_ )).
        return LispThread.currentThread().execute(parser2_tmpTDQRZPPP_90.LIST, lparen, cols, parser2_tmpTDQRZPPP_90.COMMA, parser2_tmpTDQRZPPP_90.VERSION_, rparen);
    }
    
    public parser2_tmpTDQRZPPP_90() {
        super(Lisp.internInPackage("ADD-VERSION-COL", "FCDB"), Lisp.readObjectFromString("(LPAREN COLS RPAREN)"));
    }
}
