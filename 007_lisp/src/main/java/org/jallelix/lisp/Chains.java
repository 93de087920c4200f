/*
 * Computes the chains of a version tree in two steps. NORMALIZE-VERSION-TREE reshapes the input
 * first, and CHAINS-NORM then works on the normalized tree, so callers need not normalize the tree
 * themselves.
 */
package org.jallelix.lisp;

// ### chains
public final class Chains extends CompiledPrimitive
{

    // ### chains-norm
    static final Symbol CHAINS_NORM =
        Lisp.internInPackage("CHAINS-NORM", "FCDB");

    // ### normalize-version-tree
    static final Symbol NORMALIZE_VERSION_TREE =
        Lisp.internInPackage("NORMALIZE-VERSION-TREE", "FCDB");

    @Override
    public final LispObject execute(LispObject versions)
    {
        LispThread thread = LispThread.currentThread();
        LispObject normalized = thread.execute(NORMALIZE_VERSION_TREE, versions);
        // Clears any multiple values left by the first call so they are not mistaken for values of
        // the second.
        thread._values = null;
        return thread.execute(CHAINS_NORM, normalized);
    }

    public Chains()
    {
        super(Lisp.internInPackage("CHAINS", "FCDB"),
              Lisp.readObjectFromString("(VERSIONS)"));
    }
}
