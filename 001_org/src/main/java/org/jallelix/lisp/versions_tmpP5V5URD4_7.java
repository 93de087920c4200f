/*
 * Normalizes a version tree without recursion. A work list of pending items holds the nodes still
 * to visit. After each node's children, the value of *marker4* is pushed onto that list. A stack
 * holds one frame per open node. When a marker comes off the list, the top frame is finished and
 * moved into its parent frame.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ## normalize-version-tree versions => nversions
// Iterative form of normalize-version-tree-orig; the value of *marker4*
// marks where the children of a subtree end on the work list.
public final class versions_tmpP5V5URD4_7 extends CompiledPrimitive
{
    static final Symbol MARKER4_SYMBOL
        = internInPackage("*MARKER4*", "FCDB");

    public versions_tmpP5V5URD4_7() {
        super(internInPackage("NORMALIZE-VERSION-TREE", "FCDB"),
              readObjectFromString("(VERSIONS)"));
    }

    static final LispObject CIRCULAR_PATTERN
        = readObjectFromString("(#1=NIL #1# )");

    @Override
    public final LispObject execute(LispObject arg0) {
        LispThread thread = LispThread.currentThread();
        LispObject pending = new Cons(arg0);
        // The bottom frame collects the finished root, so its car ends up holding the result.
        LispObject stack = new Cons(NIL);
        if (Lisp.interrupted)
            Lisp.handleInterrupt();
        while (pending != NIL) {
            if (Lisp.interrupted)
                Lisp.handleInterrupt();
            LispObject item = pending.car();
            pending = pending.cdr();
            // A leaf x is wrapped as (x). It then has no children and closes right away as (x).
            LispObject node = !(item instanceof Cons) ? new Cons(item) : item;
            // This test uses eql against node, which may be a fresh cons. The marker can therefore
            // match only when *marker4* holds a cons, and only that same object.
            if (MARKER4_SYMBOL.symbolValue(thread).eql(node)) {
                LispObject finished = stack.car();
                stack = stack.cdr();
                // Children were pushed in front of the head, so a frame reads (c2 c1 head).
                // Reversing it gives (head c1 c2).
                LispObject subtree = finished.nreverse();
                LispObject parent = stack;
                parent.setCar(new Cons(subtree, parent.car()));
            } else {
                Cons rest = new Cons(MARKER4_SYMBOL.symbolValue(thread), pending);
                stack = new Cons(new Cons(node.car()), stack);
                // APPEND copies the children list, so the input tree is never changed.
                pending = thread.execute(APPEND_SYMBOL, node.cdr(), rest);
            }
        }
        thread._values = null;
        LispObject top = stack.car();
        // For an input of (1 2), the frames close as (2) and then (1 (2)), and (1 (2)) is
        // returned.
        return top.car();
    }

    static final Symbol APPEND_SYMBOL = Symbol.APPEND;
}
