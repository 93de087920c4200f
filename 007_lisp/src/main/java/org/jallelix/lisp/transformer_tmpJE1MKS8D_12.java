/*
 * Defines FCDB::TRANSFORM-1 of (TREE ANN FN) as the single-annotation case of TRANSFORM-1-GEN. It
 * wraps ANN in a one-element list and passes TREE and FN through unchanged.
 */
package org.jallelix.lisp;

public final class transformer_tmpJE1MKS8D_12 extends CompiledPrimitive {
    static final Symbol TRANSFORM_1_GEN_SYMBOL
    = Lisp.internInPackage("TRANSFORM-1-GEN", "FCDB");
        @Override
        public final LispObject execute(final LispObject lispObject, final LispObject lispObject2, final LispObject lispObject3) {
            return LispThread.currentThread().execute(TRANSFORM_1_GEN_SYMBOL, lispObject, new Cons(lispObject2), lispObject3);
        }
        
    public transformer_tmpJE1MKS8D_12() {
        super(Lisp.internInPackage("TRANSFORM-1", "FCDB"), Lisp.readObjectFromString("(TREE ANN FN)"));
    }
}
