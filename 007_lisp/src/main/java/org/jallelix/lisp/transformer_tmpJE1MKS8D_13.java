/*
 * Defines FCDB::TRANSFORM-1-GEN of (TREE ANNS FN). It builds a new closure over the node function
 * in _14 that captures ANNS and FN as bindings 0 and 1. It hands that closure to TREC and applies
 * whatever TREC returns to TREE.
 */
package org.jallelix.lisp;

public final class transformer_tmpJE1MKS8D_13 extends CompiledPrimitive {
    static final Symbol TREC_SYMBOL
    = Lisp.internInPackage("TREC", "FCDB");
    static final LispObject NODE_CLOSURE
    = new transformer_tmpJE1MKS8D_14();
        @Override
        public final LispObject execute(final LispObject lispObject, final LispObject lispObject2, final LispObject lispObject3) {
            final LispThread currentThread = LispThread.currentThread();
            final ClosureBinding[] ctx = { new ClosureBinding(lispObject2), new ClosureBinding(lispObject3) };
            final Symbol symbol = TREC_SYMBOL;
            final CompiledClosure compiledClosure = (CompiledClosure)transformer_tmpJE1MKS8D_13.NODE_CLOSURE;
            final ClosureBinding[] array = new ClosureBinding[2];
            // The bindings go into a fresh two-slot array for the closure. Their order must match
            // _14, which reads ANNS from slot 0 and FN from slot 1.
            System.arraycopy(ctx, 0, array, 0, 2);
            final LispObject obj = currentThread.execute(symbol, Lisp.makeCompiledClosure(compiledClosure, array));
            currentThread._values = null;
            return currentThread.execute(obj, lispObject);
        }
        
    public transformer_tmpJE1MKS8D_13() {
        super(Lisp.internInPackage("TRANSFORM-1-GEN", "FCDB"), Lisp.readObjectFromString("(TREE ANNS FN)"));
    }
}
