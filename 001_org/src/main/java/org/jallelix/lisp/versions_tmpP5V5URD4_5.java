package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ## version-subtree v versions => st
// Returns the version subtree rooted at v, or nil if v cannot be found.
public final class versions_tmpP5V5URD4_5 extends CompiledPrimitive
{

    static final Symbol TREE_REV_PATH_SYMBOL = internInPackage("TREE-REV-PATH", "FCDB");

    public versions_tmpP5V5URD4_5() {
        super(internInPackage("VERSION-SUBTREE", "FCDB"),
              readObjectFromString("(V VERSIONS)"));
    }

    @Override
    public final LispObject execute(LispObject arg0, LispObject arg1) {
        LispThread thread = LispThread.currentThread();
        // The path starts at the deepest node, so its car is the subtree rooted at v; when v is
        // absent the path is NIL and the car is NIL.
        LispObject revPath = thread.execute(TREE_REV_PATH_SYMBOL, arg0, arg1);
        thread._values = null;
        return revPath.car();
    }
}
