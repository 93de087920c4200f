/*
 * Inverts a version tree without recursion, returning each leaf's path from leaf to root in
 * left-to-right order. A work queue holds pending nodes. When a node has children, they are placed
 * at the queue's front followed by the value of *MARKER5*, and the node's label is pushed onto the
 * running path. Reaching that marker means the subtree is finished, so one label is popped. A bare
 * atom or a one-element list is a leaf and is recorded in front of the current path.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class lattice_tmp1YZXH62I_8 extends CompiledPrimitive
{
    static final Symbol APPEND_SYMBOL = Symbol.APPEND;
    static final Symbol MARKER5_SYMBOL =
        internInPackage("*MARKER5*", "FCDB");

    public LispObject execute(final LispObject versions)
    {
        final LispThread thread  = LispThread.currentThread();
        final LispObject orig = versions;
        LispObject queue = new Cons(orig);
        LispObject result = NIL;
        LispObject path = NIL;
        if (interrupted)
            handleInterrupt();
        while (queue != NIL) {
            if (interrupted)
                handleInterrupt();
            final LispObject item = queue.car();
            queue = queue.cdr();
            // Atom children such as 6 in (5 6) are wrapped, so they are handled like (6).
            final LispObject node = item instanceof Cons ? item : new Cons(item);
            if (MARKER5_SYMBOL.symbolValue(thread).eql(item)) {
                // The marker ends a subtree: drop one level from the path
                path.car();
                path = path.cdr();
            } else if (node.cdr() == NIL)
                result = new Cons(new Cons(node.car(), path), result);
            else {
                // With queue rest Q and node (2 (3) (4)), the new queue is ((3) (4) marker . Q),
                // and the path gains 2.
                queue = thread.execute(APPEND_SYMBOL, node.cdr(),
                                       new Cons(MARKER5_SYMBOL.symbolValue(thread),
                                                queue));
                path = new Cons(node.car(), path);
            }
        }
        thread._values = null;
        // Results were pushed, so reversing restores left-to-right leaf order.
        return result.nreverse();
    }

    public lattice_tmp1YZXH62I_8()
    {
        super(internInPackage("INVERT-TREE", "FCDB"),
              readObjectFromString("(VERSIONS)"));
    }
}
