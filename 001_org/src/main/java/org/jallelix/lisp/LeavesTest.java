/*
 * Runs LEAVES on five inputs, checks each result with IS, and returns only the last check's
 * result. The expectations show that the root label is left out when the tree has children, while
 * a childless tree or a bare atom yields its own label.
 */
package org.jallelix.lisp;

public final class LeavesTest extends CompiledPrimitive
{
    static final Symbol LEAVES = internInPackage("LEAVES", "FCDB");
    static final LispObject TREE_1_2_3_4 = readObjectFromString("(1 2 3 4)");
    static final LispObject EXPECTED_2_3_4 = readObjectFromString("(2 3 4)");
    static final LispObject TREE_1 = readObjectFromString("(1)");
    static final LispObject EXPECTED_1 = readObjectFromString("(1)");
    static final LispInteger ONE = Fixnum.constants[1];
    static final LispObject EXPECTED_1_B = readObjectFromString("(1)");
    static final LispObject TREE_NESTED = readObjectFromString("(1 (2 3 4) (5 6 (7 8 9)))");
    static final LispObject EXPECTED_3_4_6_8_9 = readObjectFromString("(3 4 6 8 9)");
    static final Symbol IS = internInPackage("IS", "FCDB");

    public LeavesTest()
    {
        super(internInPackage("LEAVES-TEST", "FCDB"),
              NIL);
    }
    
    public LispObject execute()
    {
        LispThread thread = LispThread.currentThread();
        Symbol symbol2 = IS;
        // (1 2 3 4) is expected to give (2 3 4): root 1 is dropped and the atoms under it are kept
        // in order.
        LispObject leaves = thread.execute(LEAVES, TREE_1_2_3_4);
        LispObject two_3_4 = EXPECTED_2_3_4;
        thread._values = null;
        thread.execute(symbol2, leaves, two_3_4);
        Symbol symbol3 = IS;
        // Having no children, (1) here and the atom 1 below are both expected to give (1).
        LispObject leaves2 = thread.execute(LEAVES, TREE_1);
        LispObject one = EXPECTED_1;
        thread._values = null;
        thread.execute(symbol3, leaves2, one);
        Symbol symbol4 = IS;
        LispObject leaves3 = thread.execute(LEAVES, ONE);
        LispObject one2 = EXPECTED_1_B;
        thread._values = null;
        thread.execute(symbol4, leaves3, one2);
        Symbol symbol5 = IS;
        // Heads of inner subtrees, 2, 5 and 7, are expected to be dropped, leaving (3 4 6 8 9) in
        // their original order.
        LispObject leaves4 = thread.execute(LEAVES, TREE_NESTED);
        LispObject three_4_6_8_9 = EXPECTED_3_4_6_8_9;
        thread._values = null;
        thread.execute(symbol5, leaves4, three_4_6_8_9);
        thread._values = null;
        Symbol symbol6 = IS;
        // An empty tree is expected to give NIL.
        LispObject leaves5 = thread.execute(LEAVES, NIL);
        Symbol symbol7 = NIL;
        thread._values = null;
        return thread.execute(symbol6, leaves5, symbol7);
    }
}
