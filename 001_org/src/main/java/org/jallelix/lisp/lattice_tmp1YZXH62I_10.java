/*
 * Runs LATTICE-JOIN-TEST and then INVERT-TREE-TEST, returning the second test's result.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class lattice_tmp1YZXH62I_10 extends CompiledPrimitive
{
    static final Symbol LATTICE_JOIN_TEST_SYMBOL =
        internInPackage("LATTICE-JOIN-TEST", "FCDB");
    static final Symbol INVERT_TREE_TEST_SYMBOL =
        internInPackage("INVERT-TREE-TEST", "FCDB");

    public LispObject execute()
    {
        final LispThread thread = LispThread.currentThread();
        thread.execute(LATTICE_JOIN_TEST_SYMBOL);
        // Clears the multiple values left by the first test, so only values from the second call
        // can reach the caller.
        thread._values = null;
        return thread.execute(INVERT_TREE_TEST_SYMBOL);
    }

    public lattice_tmp1YZXH62I_10()
    {
        super(internInPackage("LATTICE-TEST", "FCDB"), NIL);
    }
}
