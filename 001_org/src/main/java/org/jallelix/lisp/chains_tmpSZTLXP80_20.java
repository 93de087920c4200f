/*
 * Normalizes versions with NORMALIZE-VERSION-TREE, then passes the normalized tree and chains to
 * COMPRESSED-VERSIONS-NORM. chains is not recomputed here; COMPRESSED-VERSIONS-TEST obtains it
 * from CHAINS on the same raw input, so chain heads and tree roots come from the same
 * normalization.
 */
package org.jallelix.lisp;

// Compiled defun COMPRESSED-VERSIONS. 
public final class chains_tmpSZTLXP80_20 extends CompiledPrimitive {
    static final Symbol NORMALIZE_VERSION_TREE;
    static final Symbol COMPRESSED_VERSIONS_NORM = Lisp.internInPackage("COMPRESSED-VERSIONS-NORM","FCDB");
    static {
        NORMALIZE_VERSION_TREE = Lisp.internInPackage("NORMALIZE-VERSION-TREE","FCDB");
    }
    @Override
    public final LispObject execute(LispObject versions, LispObject chains) {
        LispThread thread=LispThread.currentThread();
        Symbol compressed_versions_norm=COMPRESSED_VERSIONS_NORM;
        LispObject normalized=thread.execute(NORMALIZE_VERSION_TREE,versions);
        thread._values=null;
        return thread.execute(compressed_versions_norm,normalized,chains);
    }
    public chains_tmpSZTLXP80_20() {
        super(Lisp.internInPackage("COMPRESSED-VERSIONS","FCDB"),Lisp.readObjectFromString("(VERSIONS CHAINS)"));
    }
}
