/*
 * Checks BRANCH three times through IS. Node 3 in (1 2 3) gives (1 3), node 7 in (1 (2 3 4) (5 (6
 * 7) 8)) gives (1 5 6 7), and node 5 in that tree gives (1 5), so a matching subtree head ends the
 * path. Only the last IS result is returned; the first two are discarded.
 */
package org.jallelix.lisp;

public final class BranchTest extends CompiledPrimitive 
{
    static final LispInteger THREE = Fixnum.constants[3];
    static final LispObject TREE_1_2_3 = readObjectFromString("(1 2 3)");
    static final LispObject EXPECTED_1_3 = readObjectFromString("(1 3)");
    static final LispInteger SEVEN = Fixnum.constants[7];
    static final LispObject TREE_NESTED = readObjectFromString("(1 (2 3 4) (5 (6 7) 8))");
    static final LispObject EXPECTED_1_5_6_7 = readObjectFromString("(1 5 6 7)");
    static final LispInteger FIVE = Fixnum.constants[5];
    /**
     * Read separately from TREE_NESTED, so the third call walks its own conses rather than those
     * the second call used.
     */
    static final LispObject TREE_NESTED_COPY = readObjectFromString("(1 (2 3 4) (5 (6 7) 8))");
    static final LispObject EXPECTED_1_5 = readObjectFromString("(1 5)");
    static final Symbol BRANCH = internInPackage("BRANCH", "FCDB");
    static final Symbol IS = internInPackage("IS", "FCDB");

    public BranchTest()
    {
        super(internInPackage("BRANCH-TEST", "FCDB"),
              Lisp.NIL);
    }
        
    public LispObject execute()
    {
        LispThread thread = LispThread.currentThread();
        Symbol is = IS;
        LispObject branch = thread.execute(BRANCH, THREE, TREE_1_2_3);
        LispObject one_3 = EXPECTED_1_3;
        thread._values = null;
        thread.execute(is, branch, one_3);
        Symbol symbol3 = IS;
        LispObject branch2 = thread.execute(BRANCH, SEVEN, TREE_NESTED);
        LispObject one_4 = EXPECTED_1_5_6_7;
        thread._values = null;
        thread.execute(symbol3, branch2, one_4);
        thread._values = null;
        Symbol symbol4 = IS;
        LispObject branch3 = thread.execute(BRANCH, FIVE, TREE_NESTED_COPY);
        LispObject one_5 = EXPECTED_1_5;
        thread._values = null;
        return thread.execute(symbol4, branch3, one_5);
    }        
}
