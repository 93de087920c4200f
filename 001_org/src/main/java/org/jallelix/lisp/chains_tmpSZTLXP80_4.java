/*
 * Normalizes versions with NORMALIZE-VERSION-TREE and returns CHAINS-NORM of the result, so
 * callers may pass a tree that has not been normalized. COMPRESSION-SQL and
 * COMPRESSED-VERSIONS-TEST use it to obtain the chain list that later lookups match by first
 * element.
 */
package org.jallelix.lisp;

// Compiled defun CHAINS. 
public final class chains_tmpSZTLXP80_4 extends CompiledPrimitive {
    static final Symbol NORMALIZE_VERSION_TREE;
    static final Symbol CHAINS_NORM = Lisp.internInPackage("CHAINS-NORM","FCDB");
    static {
        NORMALIZE_VERSION_TREE = Lisp.internInPackage("NORMALIZE-VERSION-TREE","FCDB");
    }
    @Override
    public final LispObject execute(LispObject versions) {
        LispThread thread=LispThread.currentThread();
        Symbol chains_norm=CHAINS_NORM;
        LispObject normalized=thread.execute(NORMALIZE_VERSION_TREE,versions);
        thread._values=null;
        return thread.execute(chains_norm,normalized);
    }
    public chains_tmpSZTLXP80_4() {
        super(Lisp.internInPackage("CHAINS","FCDB"),Lisp.readObjectFromString("(VERSIONS)"));
    }
}
