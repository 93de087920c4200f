/*
 * Checks INVERT-TREE on a small tree whose leaves 3, 4 and 5 should come back as their
 * leaf-to-root paths in left-to-right order, comparing the result with IS.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class lattice_tmp1YZXH62I_9 extends CompiledPrimitive
{
    static final Symbol IS_SYMBOL = internInPackage("IS", "FCDB");
    static final Symbol INVERT_TREE_SYMBOL =
        internInPackage("INVERT-TREE", "FCDB");
    static final LispObject TREE = readObjectFromString("(1 (2 (3) (4)) (5))");
    /**
     * The #1= and #2= labels write the repeated 2 and 1 once and reuse them in later paths.
     */
    static final LispObject EXPECTED =
        readObjectFromString("((3 #1=2 #2=1) (4 #1#  #2# ) (5 #2# ))");

    public LispObject execute()
    {
        final LispThread thread  = LispThread.currentThread();
        return thread.execute(IS_SYMBOL,
                              thread.execute(INVERT_TREE_SYMBOL, TREE),
                              EXPECTED);
    }

    public lattice_tmp1YZXH62I_9()
    {
        super(internInPackage("INVERT-TREE-TEST", "FCDB"), NIL);
    }
}
