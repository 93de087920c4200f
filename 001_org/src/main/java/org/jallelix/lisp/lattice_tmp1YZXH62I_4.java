/*
 * Checks LATTICE-JOIN against a fixed tree with four IS assertions: two leaves under a shared
 * inner node, two leaves sharing only the root, a single leaf, and no leaves. Only the last
 * assertion's result is returned.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class lattice_tmp1YZXH62I_4 extends CompiledPrimitive
{
    static final Symbol IS_SYMBOL = internInPackage("IS", "FCDB");

    static final Symbol LATTICE_JOIN_SYMBOL =
        internInPackage("LATTICE-JOIN", "FCDB");

    /**
     * Root 1 has children 2 and 3; 2 has leaf 4 and node 5, whose only child is 6.
     */
    static final LispObject TREE =
        readObjectFromString("(1 (2 (4) (5 6)) (3))");

    /**
     * 6 and 4 both lie below 2, so the deepest shared node is 2.
     */
    static final LispObject LEAVES_6_4 = readObjectFromString("(6 4)");
    static final LispInteger FIXNUM_2 = Fixnum.constants[2];

    /**
     * 3 and 6 meet only at the root, so the join is 1.
     */
    static final LispObject LEAVES_3_6 = readObjectFromString("(3 6)");
    static final LispInteger FIXNUM_1 = Fixnum.constants[1];

    /**
     * A single leaf is its own join, so the expected value is 4.
     */
    static final LispObject LEAVES_4 = readObjectFromString("(4)");
    static final LispInteger FIXNUM_4 = Fixnum.constants[4];

    public LispObject execute()
    {
        final LispThread thread  = LispThread.currentThread();
        final LispObject tree = TREE;
        thread.execute(IS_SYMBOL,
                       thread.execute(LATTICE_JOIN_SYMBOL, LEAVES_6_4,
                                      tree),
                       FIXNUM_2);
        thread.execute(IS_SYMBOL,
                       thread.execute(LATTICE_JOIN_SYMBOL, LEAVES_3_6,
                                      tree),
                       FIXNUM_1);
        thread.execute(IS_SYMBOL,
                       thread.execute(LATTICE_JOIN_SYMBOL, LEAVES_4,
                                      tree),
                       FIXNUM_4);
        // With no leaves, LATTICE-JOIN returns NIL before consulting the tree.
        return thread.execute(IS_SYMBOL,
                              thread.execute(LATTICE_JOIN_SYMBOL, NIL,
                                             tree),
                              NIL);

    }

    public lattice_tmp1YZXH62I_4()
    {
        super(internInPackage("LATTICE-JOIN-TEST", "FCDB"), NIL);
    }
}
