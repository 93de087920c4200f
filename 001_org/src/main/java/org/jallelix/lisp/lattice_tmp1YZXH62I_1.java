/*
 * Computes the join of a set of leaves in a version tree. This is the largest node number lying on
 * the root-to-leaf branch of every leaf, found by intersecting the branches that BRANCHES returns
 * and then taking MAX over what remains.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class lattice_tmp1YZXH62I_1 extends CompiledPrimitive
{
    static final Symbol REDUCE_SYMBOL = Symbol.REDUCE;
    static final Symbol INTERSECTION_SYMBOL = Symbol.INTERSECTION;
    /**
     * Filled by the constructor with MAX's resolved function object and passed to REDUCE as the
     * combiner.
     */
    static LispObject MAX_FUNCTION;
    static final Symbol BRANCHES_SYMBOL =
        internInPackage("BRANCHES", "FCDB");

    public LispObject execute(final LispObject leaves, final LispObject versions)
    {
        final LispThread thread = LispThread.currentThread();
        // No leaves gives NIL, and a single leaf is its own join, returned without looking at
        // VERSIONS.
        if (leaves == NIL)
            return NIL;
        if (leaves.cdr() == NIL)
            return leaves.car();

        // For branches (1 2 4) and (1 2 5 6), the intersection holds 1 and 2, so the join is 2.
        return thread.execute
            (REDUCE_SYMBOL,
             MAX_FUNCTION,
             thread.execute
             (REDUCE_SYMBOL,
              INTERSECTION_SYMBOL.getSymbolFunctionOrDie(),
              thread.execute(BRANCHES_SYMBOL, leaves, versions)));
    }

    public lattice_tmp1YZXH62I_1()
    {
        super(internInPackage("LATTICE-JOIN", "FCDB"),
              readObjectFromString("(LEAVES VERSIONS)"));
        MAX_FUNCTION = Symbol.MAX.getSymbolFunctionOrDie().resolve();
    }
}
