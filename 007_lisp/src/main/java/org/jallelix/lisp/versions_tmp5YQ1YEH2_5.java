/*
 * BRANCH2, with parameters (NODE TREE), calls TREE-REV-PATH with the same two arguments and
 * returns the reverse of the list it yields.
 */
package org.jallelix.lisp;

public final class versions_tmp5YQ1YEH2_5 extends CompiledPrimitive {
    static final Symbol TREE_REV_PATH_SYM;

    @Override
    public final LispObject execute(LispObject node_id, LispObject tree) {
        LispThread thread = LispThread.currentThread();
        LispObject reversedPath = thread.execute(TREE_REV_PATH_SYM, node_id, tree);
        thread._values = null;
        // For example, if TREE-REV-PATH yields (3 2 1), the result is (1 2 3).
        return reversedPath.reverse();
    }

    public versions_tmp5YQ1YEH2_5() {
        super(Lisp.internInPackage("BRANCH2", "FCDB"), Lisp.readObjectFromString("(NODE TREE)"));
    }

    static {
        TREE_REV_PATH_SYM = Lisp.internInPackage("TREE-REV-PATH", "FCDB");
    }
}
