/*
 * Checks the chains-then-compress pipeline end to end. CHAINS is computed for (1 (2 (3 4 5))),
 * COMPRESSED-VERSIONS is applied to the same tree with those chains, and IS compares the outcome
 * with (3 (4) (5)) and returns its verdict.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ### compressed-versions-test
public final class CompressedVersionsTest extends CompiledPrimitive
{
    // ### compressed-versions
    static final Symbol COMPRESSED_VERSIONS =
        Lisp.internInPackage("COMPRESSED-VERSIONS", "FCDB");

    // ### chains
    static final Symbol CHAINS =
        Lisp.internInPackage("CHAINS", "FCDB"),
            IS = Lisp.internInPackage("IS", "FCDB");

    final static LispObject VERSIONS =
            Lisp.readObjectFromString("(1 (2 (3 4 5)))");

    final static LispObject EXPECTED =
            Lisp.readObjectFromString("(3 (4) (5))");

    @Override
    public final LispObject execute()
    {
        LispThread thread = LispThread.currentThread();
        LispObject versions = VERSIONS;
        final Symbol is = IS;

        Symbol comVersions = COMPRESSED_VERSIONS;
        LispObject chains = thread.execute(CHAINS, versions);
        thread._values = null;
        // The same tree object goes to both CHAINS and COMPRESSED-VERSIONS, and each of them
        // normalizes it on its own.
        LispObject compressedVersions = thread.execute(comVersions, versions, chains);
        LispObject EXPECTED1 = EXPECTED;
        thread._values = null;
        return thread.execute(is, compressedVersions, EXPECTED1);
    }

    public CompressedVersionsTest()
    {
        super(Lisp.internInPackage("COMPRESSED-VERSIONS-TEST",
                                                    "FCDB"),
              NIL);
    }
}
