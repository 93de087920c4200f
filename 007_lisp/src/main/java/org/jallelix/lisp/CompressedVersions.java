/*
 * Compresses a version tree against a list of chains. The tree is first passed through
 * NORMALIZE-VERSION-TREE, and the result goes to COMPRESSED-VERSIONS-NORM together with the
 * unchanged chains.
 */
package org.jallelix.lisp;

// ### compressed-versions
public final class CompressedVersions extends CompiledPrimitive
{

    // ### normalize-version-tree
    static final Symbol NORMALIZE_VERSION_TREE = Lisp.internInPackage("NORMALIZE-VERSION-TREE", "FCDB"),
            COMPRESSED_VERSIONS_NORM = Lisp.internInPackage("COMPRESSED-VERSIONS-NORM", "FCDB");

    @Override
    public final LispObject execute(LispObject versions, LispObject chains)
    {
        LispThread thread = LispThread.currentThread();
        LispObject normalized = thread.execute(NORMALIZE_VERSION_TREE, versions);
        // Drops any extra values from normalization so that only the tree is carried into the next
        // call.
        thread._values = null;
        return thread.execute(COMPRESSED_VERSIONS_NORM, normalized, chains);
    }

    public CompressedVersions()
    {
        super(Lisp.internInPackage("COMPRESSED-VERSIONS",
                                                    "FCDB"),
              Lisp.readObjectFromString("(VERSIONS CHAINS)"));
    }
}
