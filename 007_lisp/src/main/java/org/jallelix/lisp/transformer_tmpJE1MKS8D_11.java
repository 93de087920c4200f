/*
 * Defines FCDB::NODE-MATCH of (TREE ANN). It is true when ANNOTATEDP accepts TREE and the
 * annotation at its CDAR is EQUAL to ANN; otherwise it returns NIL.
 */
package org.jallelix.lisp;

public final class transformer_tmpJE1MKS8D_11 extends CompiledPrimitive {
    static final Symbol ANNOTATEDP_SYMBOL
    = Lisp.internInPackage("ANNOTATEDP", "FCDB");
    static final Symbol CDAR_SYMBOL
    = Symbol.CDAR;
        @Override
        public final LispObject execute(final LispObject lispObject, final LispObject lispObject2) {
            final LispThread currentThread = LispThread.currentThread();
            // The ANNOTATEDP guard means CDAR is taken only from a tree shaped ((ANN . x) ...).
            // For example, ((ANN . 3) X) matches ANN 3.
            if (currentThread.execute(ANNOTATEDP_SYMBOL, lispObject) != Lisp.NIL) {
                currentThread._values = null;
                return currentThread.execute(CDAR_SYMBOL, lispObject).EQUAL(lispObject2);
            }
            currentThread._values = null;
            return Lisp.NIL;
        }
        
    public transformer_tmpJE1MKS8D_11() {
        super(Lisp.internInPackage("NODE-MATCH", "FCDB"), Lisp.readObjectFromString("(TREE ANN)"));
    }
}
