/*
 * Defines FCDB::ANNOTATEDP of TREE. It returns T only when TREE is a cons whose car is also a cons
 * headed by the symbol FCDB::ANN; otherwise it returns NIL.
 */
package org.jallelix.lisp;

public final class transformer_tmpJE1MKS8D_10 extends CompiledPrimitive {
    static final Symbol ANN_SYMBOL
    = Lisp.internInPackage("ANN", "FCDB");
    static final Symbol CAAR_SYMBOL
    = Symbol.CAAR;
        @Override
        public final LispObject execute(final LispObject lispObject) {
            final LispThread currentThread = LispThread.currentThread();
            // Both cons checks run first, so CAAR is never applied to a non-list. For example, (X
            // Y) fails here and yields NIL, while ((ANN . A) B) goes on to the symbol test.
            if (LispObject.getInstance(lispObject instanceof Cons) != Lisp.NIL && LispObject.getInstance(lispObject.car() instanceof Cons) != Lisp.NIL) {
                if (currentThread.execute(CAAR_SYMBOL, lispObject) == transformer_tmpJE1MKS8D_10.ANN_SYMBOL) {
                    return Lisp.T;
                }
                return Lisp.NIL;
            }
            else {
                return Lisp.NIL;
            }
        }
        
    public transformer_tmpJE1MKS8D_10() {
        super(Lisp.internInPackage("ANNOTATEDP", "FCDB"), Lisp.readObjectFromString("(TREE)"));
    }
}
