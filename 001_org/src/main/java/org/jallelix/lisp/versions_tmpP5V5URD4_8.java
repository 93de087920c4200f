/*
 * Searches a tree depth-first for the node whose head is eql to n. path acts as a stack of the
 * nodes currently open. Each visit pushes a node, and the value of *marker*, queued after a node's
 * children, pops it again.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ## tree-rev-path n tree => rp
// Returns the reversed path from node n to the root in tree.
public final class versions_tmpP5V5URD4_8 extends CompiledPrimitive
{

    static final Symbol MARKER_SYMBOL = internInPackage("*MARKER*", "FCDB");

    public versions_tmpP5V5URD4_8() {
        super(internInPackage("TREE-REV-PATH", "FCDB"),
              readObjectFromString("(NODE TREE)"));
    }

    @Override
    public final LispObject execute(LispObject arg0, LispObject arg1) {
        LispThread thread = LispThread.currentThread();
        LispObject pending = new Cons(arg1);
        // The car of path is always the deepest node that is open, followed by its ancestors up to
        // the root.
        LispObject path = NIL;
        Symbol found = NIL;
        if (Lisp.interrupted)
            Lisp.handleInterrupt();
        while (pending != NIL && found == NIL) {
            if (Lisp.interrupted)
                Lisp.handleInterrupt();
            LispObject item = pending.car();
            pending = pending.cdr();
            LispObject node = item instanceof Cons ? item : new Cons(item);
            // The marker follows a node's children, so reaching it means that subtree is done.
            // Like *marker4*, it has to be a cons for eql to match.
            if (MARKER_SYMBOL.symbolValue(thread).eql(node))
                path = path.cdr();
            else {
                Cons rest = new Cons(MARKER_SYMBOL.symbolValue(thread), pending);
                path = new Cons(node, path);
                pending = thread.execute(APPEND_SYMBOL, node.cdr(), rest);
                // The node stays on path and the loop ends, so path reads from that node up to the
                // root. The car of path is the subtree itself.
                if (arg0.eql(node.car()))
                    found = T;
            }
        }
        thread._values = null;
        // When nothing matches, every push has been popped by its marker, so the result is NIL.
        return path;
    }

    static final Symbol APPEND_SYMBOL = Symbol.APPEND;
}
