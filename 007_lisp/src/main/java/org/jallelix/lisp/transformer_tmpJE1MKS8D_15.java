/*
 * Defines FCDB::STRIP-ANNOTATIONS of TREE. It asks TREC for a walker built from the node function
 * in _16 and applies that walker to TREE. The _16 function skips the car side of annotated nodes.
 */
package org.jallelix.lisp;

public final class transformer_tmpJE1MKS8D_15 extends CompiledPrimitive {
    static final Symbol TREC_SYMBOL
    = Lisp.internInPackage("TREC", "FCDB");
    static final LispObject STRIP_NODE_FUNCTION
    = new transformer_tmpJE1MKS8D_16();
        @Override
        public final LispObject execute(final LispObject lispObject) {
            final LispThread currentThread = LispThread.currentThread();
            final LispObject execute = currentThread.execute(TREC_SYMBOL, transformer_tmpJE1MKS8D_15.STRIP_NODE_FUNCTION);
            currentThread._values = null;
            return currentThread.execute(execute, lispObject);
        }
        
    public transformer_tmpJE1MKS8D_15() {
        super(Lisp.internInPackage("STRIP-ANNOTATIONS", "FCDB"), Lisp.readObjectFromString("(TREE)"));
    }
}
