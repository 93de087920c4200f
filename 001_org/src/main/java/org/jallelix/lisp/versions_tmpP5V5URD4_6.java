/*
 * Copies a version tree recursively so that every leaf becomes a one-element list. Node heads are
 * kept as they are.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ## normalize-version-tree-orig versions => nversions
// Returns a copy of versions in which every leaf is wrapped in a list.
public final class versions_tmpP5V5URD4_6 extends CompiledPrimitive
{
    public versions_tmpP5V5URD4_6() {
        super(internInPackage("NORMALIZE-VERSION-TREE-ORIG", "FCDB"),
              readObjectFromString("(VERSIONS)"));
    }

    @Override
    public final LispObject execute(LispObject arg0) {
        LispThread thread = LispThread.currentThread();
        // This is the leaf case. An atom x becomes (x).
        if (!(arg0 instanceof Cons))
            return new Cons(arg0);
        else {
            LispObject head = arg0.car();
            LispObject rest = arg0.cdr();
            // A dummy cell for collecting the normalized children. It is dropped at the
            // children.cdr() step.
            LispObject children = new Cons(NIL);
            LispObject tail = children;
            while (true) {
                if (rest != NIL) {
                    LispObject last = tail;
                    tail = new Cons(thread.execute(this, rest.car()));
                    ((Cons)last).setCdr(tail);
                    rest = rest.cdr();
                    if (Lisp.interrupted)
                        Lisp.handleInterrupt();
                } else {
                    thread._values = null;
                    children = children.cdr();
                    // Rebuilds the node with its original head. For example, (1 2 (3 4)) becomes
                    // (1 (2) (3 (4))).
                    return new Cons(head, children);
                }
            }
        }
    }
}
