/*
 * Runs the whole FCDB versions test suite as VERSIONS-TESTS. It calls ten test functions by
 * symbol, with no arguments, in a fixed order: branch, branch2, leaves, tree parts, invert tree,
 * lattice join, version list, remove node and tree reverse path, then LEAVES2-TEST last. The
 * results of the first nine calls are discarded. The result of LEAVES2-TEST is the suite's return
 * value.
 */
package org.jallelix.lisp;

public final class versions_tmp5YQ1YEH2_41 extends CompiledPrimitive {
    static final Symbol BRANCH_TEST_SYM;

    static final Symbol BRANCH2_TEST_SYM;

    static final Symbol LEAVES_TEST_SYM;

    static final Symbol LEAVES2_TEST_SYM;

    static final Symbol TREE_PARTS_TEST_SYM;

    static final Symbol INVERT_TREE_TEST_SYM;

    static final Symbol LATTICE_JOIN_TEST_SYM;

    static final Symbol VERSION_LIST_TEST_SYM;

    static final Symbol REMOVE_NODE_TEST_SYM;

    static final Symbol TREE_REV_PATH_TEST_SYM;

    @Override
    public final LispObject execute() {
        LispThread thread = LispThread.currentThread();
        thread.execute(BRANCH_TEST_SYM);
        thread.execute(BRANCH2_TEST_SYM);
        thread.execute(LEAVES_TEST_SYM);
        thread.execute(TREE_PARTS_TEST_SYM);
        thread.execute(INVERT_TREE_TEST_SYM);
        thread.execute(LATTICE_JOIN_TEST_SYM);
        thread.execute(VERSION_LIST_TEST_SYM);
        thread.execute(REMOVE_NODE_TEST_SYM);
        thread.execute(TREE_REV_PATH_TEST_SYM);
        // The _values field is reset only once, just before the final call whose result is
        // returned.
        thread._values = null;
        return thread.execute(LEAVES2_TEST_SYM);
    }

    public versions_tmp5YQ1YEH2_41() {
        // The NIL lambda list means the suite takes no arguments.
        super(Lisp.internInPackage("VERSIONS-TESTS", "FCDB"), Lisp.NIL);
    }

    static {
        // LEAVES2-TEST is interned with the others but is called last in execute.
        BRANCH_TEST_SYM = Lisp.internInPackage("BRANCH-TEST", "FCDB");
        BRANCH2_TEST_SYM = Lisp.internInPackage("BRANCH2-TEST", "FCDB");
        LEAVES_TEST_SYM = Lisp.internInPackage("LEAVES-TEST", "FCDB");
        TREE_PARTS_TEST_SYM = Lisp.internInPackage("TREE-PARTS-TEST", "FCDB");
        INVERT_TREE_TEST_SYM = Lisp.internInPackage("INVERT-TREE-TEST", "FCDB");
        LATTICE_JOIN_TEST_SYM = Lisp.internInPackage("LATTICE-JOIN-TEST", "FCDB");
        VERSION_LIST_TEST_SYM = Lisp.internInPackage("VERSION-LIST-TEST", "FCDB");
        REMOVE_NODE_TEST_SYM = Lisp.internInPackage("REMOVE-NODE-TEST", "FCDB");
        TREE_REV_PATH_TEST_SYM = Lisp.internInPackage("TREE-REV-PATH-TEST", "FCDB");
        LEAVES2_TEST_SYM = Lisp.internInPackage("LEAVES2-TEST", "FCDB");
    }
}
