/*
 * Runs a single check of BRANCH2, registered as BRANCH2-TEST. It asks for node 3 in (1 (2 (3) 4))
 * and passes the result and EXPECTED_PATHS to IS, returning what IS returns.
 */
package org.jallelix.lisp;

public final class versions_tmp5YQ1YEH2_7 extends CompiledPrimitive {
    static final Symbol BRANCH2_SYM;

    static final Symbol IS_SYM;

    static final LispInteger INDEX_3;

    static final LispObject TREE_E;

    static final LispObject EXPECTED_PATHS;

    @Override
    public final LispObject execute() {
        LispThread thread = LispThread.currentThread();
        LispObject actual = thread.execute(BRANCH2_SYM, INDEX_3, TREE_E);
        thread._values = null;
        return thread.execute(IS_SYM, actual, EXPECTED_PATHS);
    }

    public versions_tmp5YQ1YEH2_7() {
        super(Lisp.internInPackage("BRANCH2-TEST", "FCDB"), Lisp.NIL);
    }

    static {
        IS_SYM = Lisp.internInPackage("IS", "FCDB");
        BRANCH2_SYM = Lisp.internInPackage("BRANCH2", "FCDB");
        INDEX_3 = Fixnum.constants[3];
        TREE_E = Lisp.readObjectFromString("(1 (2 (3) 4))");
        // The #n= labels and #n# references are standard reader syntax, where #1#, #2# and #3#
        // stand for the objects read as 2, 3 and 4. The expected value therefore reads as ((1 (2
        // (3) 4)) (2 (3) 4) (3)).
        EXPECTED_PATHS = Lisp.readObjectFromString("((1 (#1=2 (#2=3) #3=4)) (#1#  (#2# ) #3# ) (#2# ))");
    }
}
