/*
 * Lists the root-to-leaf branches of a version tree that end in one of the given leaves. The tree
 * is normalized and inverted into leaf-first paths. A closure over LEAVES keeps the paths whose
 * first element is among them, and each kept path is reversed so that it starts at the root.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class lattice_tmp1YZXH62I_2 extends CompiledPrimitive
{
    static final Symbol INVERT_TREE_SYMBOL =
        internInPackage("INVERT-TREE", "FCDB");
    static final Symbol NORMALIZE_VERSION_TREE_SYMBOL =
        internInPackage("NORMALIZE-VERSION-TREE", "FCDB");
    static final Symbol REMOVE_IF_NOT_SYMBOL = Symbol.REMOVE_IF_NOT;

    static final CompiledClosure MEMQL_PREDICATE = new lattice_tmp1YZXH62I_3();

    public LispObject execute(final LispObject leaves, final LispObject versions)
    {
        final LispThread thread = LispThread.currentThread();
        // LEAVES goes into a closure slot so that the predicate class can read it as ctx[0] on
        // each call.
        final ClosureBinding[] bindings = new ClosureBinding[1];
        bindings[0] =  new ClosureBinding(leaves);
        final LispObject predicate =
            makeCompiledClosure(MEMQL_PREDICATE,
                                new ClosureBinding[]{bindings[0]});
        final LispObject inverted =
            thread.execute(INVERT_TREE_SYMBOL,
                           thread.execute(NORMALIZE_VERSION_TREE_SYMBOL,
                                          versions));
        LispObject branches =
            thread.execute(REMOVE_IF_NOT_SYMBOL, predicate, inverted);
        // A dummy head cons lets the loop append at the tail without a special first case; its NIL
        // car is dropped by returning its cdr. A kept path (4 2 1) becomes (1 2 4), and kept paths
        // stay in the inverted order.
        final LispObject head = new Cons(NIL);
        LispObject tail = head;
        while (true) {
            if (branches == NIL)
                break;
            ((Cons)tail).setCdr(tail = new Cons(branches.car().reverse()));
            branches = branches.cdr();
            // Checks for a pending interrupt once per branch, so a long list can be interrupted.
            if (interrupted)
                handleInterrupt();
        }
        // Clears leftover multiple values so the caller receives only the list.
        thread._values = null;
        return head.cdr();
    }

    public lattice_tmp1YZXH62I_2()
    {
        super(internInPackage("BRANCHES", "FCDB"),
              readObjectFromString("(LEAVES VERSIONS)"));
    }
}
