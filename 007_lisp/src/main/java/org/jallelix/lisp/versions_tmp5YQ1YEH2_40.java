/*
 * Runs the checks for REMOVE-NODE, registered as REMOVE-NODE-TEST with no parameters. Each check
 * calls REMOVE-NODE with a node number and a literal tree, then hands the result and the expected
 * value to IS. Node 3 is removed from three trees, and node 4 from a fourth. For example, removing
 * 3 from (1 2 3 4) must give (1 (2) (4)), and removing 3 from (1 (2 (3))) must give NIL. The
 * method returns whatever the last IS call returns.
 */
package org.jallelix.lisp;

public final class versions_tmp5YQ1YEH2_40 extends CompiledPrimitive {
    static final Symbol REMOVE_NODE_SYM;

    static final Symbol IS_SYM;

    static final LispInteger INDEX_3;

    static final LispInteger INDEX_4;

    static final LispObject TREE_1234;

    static final LispObject TREE_B;

    static final LispObject TREE_C;

    static final LispObject TREE_D;

    static final LispObject RESULT_A;

    static final LispObject RESULT_C;

    static final LispObject RESULT_D;

    @Override
    public final LispObject execute() {
        LispThread thread = LispThread.currentThread();
        LispObject actual = thread.execute(REMOVE_NODE_SYM, INDEX_3, TREE_1234);
        // The thread's _values field is reset after each REMOVE-NODE call, before its result goes
        // to IS.
        thread._values = null;
        thread.execute(IS_SYM, actual, RESULT_A);
        actual = thread.execute(REMOVE_NODE_SYM, INDEX_3, TREE_B);
        thread._values = null;
        thread.execute(IS_SYM, actual, Lisp.NIL);
        actual = thread.execute(REMOVE_NODE_SYM, INDEX_3, TREE_C);
        thread._values = null;
        thread.execute(IS_SYM, actual, RESULT_C);
        thread._values = null;
        actual = thread.execute(REMOVE_NODE_SYM, INDEX_4, TREE_D);
        thread._values = null;
        return thread.execute(IS_SYM, actual, RESULT_D);
    }

    public versions_tmp5YQ1YEH2_40() {
        // The NIL lambda list makes this a zero-argument function, and VERSIONS-TESTS calls it by
        // this symbol.
        super(Lisp.internInPackage("REMOVE-NODE-TEST", "FCDB"), Lisp.NIL);
    }

    static {
        // The symbols and list literals are built once, when the class loads, so every run passes
        // the same tree objects to REMOVE-NODE.
        IS_SYM = Lisp.internInPackage("IS", "FCDB");
        REMOVE_NODE_SYM = Lisp.internInPackage("REMOVE-NODE", "FCDB");
        INDEX_3 = Fixnum.constants[3];
        TREE_1234 = Lisp.readObjectFromString("(1 2 3 4)");
        RESULT_A = Lisp.readObjectFromString("(1 (2) (4))");
        TREE_B = Lisp.readObjectFromString("(1 (2 (3)))");
        TREE_C = Lisp.readObjectFromString("(1 (2 (3)) 4)");
        RESULT_C = Lisp.readObjectFromString("(1 (4))");
        INDEX_4 = Fixnum.constants[4];
        TREE_D = Lisp.readObjectFromString("(1 2 ((3 4)))");
        RESULT_D = Lisp.readObjectFromString("(1 (2))");
    }
}
