/*
 * Defines FCDB::PR-STRIPPED of TREE. It strips annotations with STRIP-ANNOTATIONS, passes the
 * stripped tree to PRINT-CST and returns PRINT-CST's value. Stripping comes first, so annotation
 * cells never reach PRINT-CST.
 */
package org.jallelix.lisp;

public final class transformer_tmpJE1MKS8D_17 extends CompiledPrimitive {
    static final Symbol STRIP_ANNOTATIONS_SYMBOL
    = Lisp.internInPackage("STRIP-ANNOTATIONS", "FCDB");
    static final Symbol PRINT_CST_SYMBOL
    = Lisp.internInPackage("PRINT-CST", "FCDB");
        @Override
        public final LispObject execute(final LispObject lispObject) {
            final LispThread currentThread = LispThread.currentThread();
            final Symbol symbol = PRINT_CST_SYMBOL;
            final LispObject execute = currentThread.execute(transformer_tmpJE1MKS8D_17.STRIP_ANNOTATIONS_SYMBOL, lispObject);
            currentThread._values = null;
            return currentThread.execute(symbol, execute);
        }
        
    public transformer_tmpJE1MKS8D_17() {
        super(Lisp.internInPackage("PR-STRIPPED", "FCDB"), Lisp.readObjectFromString("(TREE)"));
    }
}
