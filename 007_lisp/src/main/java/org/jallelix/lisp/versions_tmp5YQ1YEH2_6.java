/*
 * Runs the checks for BRANCH, registered as BRANCH-TEST with no parameters. There are three cases,
 * each passing the BRANCH result and an expected list to IS: 3 in (1 2 3) must give (1 3); 7 in (1
 * (2 3 4) (5 (6 7) 8)) must give (1 5 6 7); and 5 in the same tree must give (1 5). Each expected
 * list starts at the root label 1 and ends at the requested node. The method returns the result of
 * the last IS call.
 */
package org.jallelix.lisp;

public final class versions_tmp5YQ1YEH2_6 extends CompiledPrimitive {
    static final Symbol BRANCH_SYM;

    static final Symbol IS_SYM;

    static final LispInteger INDEX_3;

    static final LispInteger INDEX_7;

    static final LispInteger INDEX_5;

    static final LispObject TREE_A;

    static final LispObject EXPECTED_PATH_A;

    static final LispObject TREE_BIG;

    static final LispObject EXPECTED_PATH_B;

    static final LispObject TREE_MID_5;

    static final LispObject EXPECTED_15;

    @Override
    public final LispObject execute() {
        LispThread thread = LispThread.currentThread();
        LispObject actual = thread.execute(BRANCH_SYM, INDEX_3, TREE_A);
        thread._values = null;
        thread.execute(IS_SYM, actual, EXPECTED_PATH_A);
        actual = thread.execute(BRANCH_SYM, INDEX_7, TREE_BIG);
        thread._values = null;
        thread.execute(IS_SYM, actual, EXPECTED_PATH_B);
        thread._values = null;
        actual = thread.execute(BRANCH_SYM, INDEX_5, TREE_MID_5);
        thread._values = null;
        return thread.execute(IS_SYM, actual, EXPECTED_15);
    }

    public versions_tmp5YQ1YEH2_6() {
        // No parameters, so the suite calls this with no arguments.
        super(Lisp.internInPackage("BRANCH-TEST", "FCDB"), Lisp.NIL);
    }

    static {
        IS_SYM = Lisp.internInPackage("IS", "FCDB");
        BRANCH_SYM = Lisp.internInPackage("BRANCH", "FCDB");
        INDEX_3 = Fixnum.constants[3];
        TREE_A = Lisp.readObjectFromString("(1 2 3)");
        EXPECTED_PATH_A = Lisp.readObjectFromString("(1 3)");
        INDEX_7 = Fixnum.constants[7];
        // TREE_BIG and TREE_MID_5 come from identical text but are read separately, so they are
        // two distinct list objects.
        TREE_BIG = Lisp.readObjectFromString("(1 (2 3 4) (5 (6 7) 8))");
        EXPECTED_PATH_B = Lisp.readObjectFromString("(1 5 6 7)");
        INDEX_5 = Fixnum.constants[5];
        TREE_MID_5 = Lisp.readObjectFromString("(1 (2 3 4) (5 (6 7) 8))");
        EXPECTED_15 = Lisp.readObjectFromString("(1 5)");
    }
}
