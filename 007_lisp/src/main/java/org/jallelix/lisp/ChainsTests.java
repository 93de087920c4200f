/*
 * Runs the two test entry points in order, CHAINS-TEST and then COMPRESSED-VERSIONS-TEST. The
 * first result is discarded and the value of the second is returned.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ### chains-tests
public final class ChainsTests extends CompiledPrimitive
{
    // ### chains-test
    static final Symbol CHAINS_TEST =
        Lisp.internInPackage("CHAINS-TEST", "FCDB");

    // ### compressed-versions-test
    static final Symbol COMPRESSED_VERSIONS_TEST =
        Lisp.internInPackage("COMPRESSED-VERSIONS-TEST", "FCDB");

    @Override
    public final LispObject execute()
    {
        LispThread thread = LispThread.currentThread();
        thread.execute(CHAINS_TEST);
        // Clears multiple values from the first test before the second one starts.
        thread._values = null;
        return thread.execute(COMPRESSED_VERSIONS_TEST);
    }

    public ChainsTests()
    {
        super(Lisp.internInPackage("CHAINS-TESTS", "FCDB"),
              NIL);
    }
}
