/*
 * Finds the subtree whose head equals v by a depth-first search under equal. A leaf matches only
 * itself. A node matches when its head equals v, and otherwise its children are tried in order.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ## version-subtree-orig v versions => st
// Returns the version subtree rooted at v, or nil if v cannot be found.
public final class versions_tmpP5V5URD4_4 extends CompiledPrimitive
{
    static final Symbol VERSION_SUBTREE_ORIG_SYMBOL = internInPackage("VERSION-SUBTREE-ORIG", "FCDB");
    static final Symbol SOME_SYMBOL = Symbol.SOME;

    static final Symbol CURRY_SYMBOL = internInPackage("CURRY", "FCDB");

    public versions_tmpP5V5URD4_4() {
        super(internInPackage("VERSION-SUBTREE-ORIG", "FCDB"),
              readObjectFromString("(V VERSIONS)"));
    }

    @Override
    public final LispObject execute(LispObject arg0, LispObject arg1) {
        LispThread thread = LispThread.currentThread();
        if (!(arg1 instanceof Cons)) {
            if (arg0.equal(arg1))
                return arg1;
            else
                return NIL;
        } else if (arg0.equal(arg1.car()))
            return arg1;
        else {
            LispObject some = SOME_SYMBOL;
            // Binds v as the first argument, so each child is searched with the same recursive
            // function, looked up through its symbol.
            LispObject search = thread.execute(CURRY_SYMBOL, VERSION_SUBTREE_ORIG_SYMBOL.getSymbolFunctionOrDie(), arg0);
            LispObject children = arg1.cdr();
            thread._values = null;
            // SOME stops at the first non-nil result, so the leftmost match in depth-first order
            // wins, and nil comes back when no child matches.
            return thread.execute(some, search, children);
        }
    }
}
