/*
 * Checks CHAINS against six fixed trees by passing each result and its expected value to IS, and
 * returns whatever the last IS returns.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ### chains-test
public final class ChainsTest extends CompiledPrimitive
{
    // ### chains
    static final Symbol CHAINS =
        Lisp.internInPackage("CHAINS", "FCDB");

    final static LispObject CASE_1 =
            Lisp.readObjectFromString("(1)"),
            EXPECTED_2 =  Lisp.readObjectFromString("(1 2)"),
            EXPECTED_3 =  Lisp.readObjectFromString("((1 2))"),
            EXPECTED_4 =  Lisp.readObjectFromString("(1 2 3)"),
            EXPECTED_5 =  Lisp.readObjectFromString("(1 (2 3))"),
            EXPECTED_6 =  Lisp.readObjectFromString("((1 2 3))"),
            EXPECTED_7 =  Lisp.readObjectFromString("(1 (2 3) (4))"),
            EXPECTED_8 =  Lisp.readObjectFromString("((2 3))");

    // ### is
    final static Symbol IS = Lisp.internInPackage("IS", "FCDB");
    @Override
    public final LispObject execute()
    {
        LispThread thread = LispThread.currentThread();

        final Symbol is = IS;

        // A lone version, (1), has no child, so no chains are expected.
        LispObject EXPECTED12 = NIL;
        LispObject chains1 = thread.execute(CHAINS, CASE_1);
        thread._values = null;
        thread.execute(is, chains1, EXPECTED12);

        final Symbol is1 = IS;
        // The constants named EXPECTED_2, EXPECTED_4, EXPECTED_5 and EXPECTED_7 are used as inputs
        // to CHAINS, not as expected results.
        LispObject EXPECTED2 = EXPECTED_2;
        LispObject expected0 = thread.execute(CHAINS, EXPECTED2);
        LispObject EXPECTED3 = EXPECTED_3;
        thread._values = null;
        thread.execute(is1, expected0, EXPECTED3);

        final Symbol is2 = IS;
        LispObject EXPECTED13 = NIL;
        // (1 2 3) has two entries after the root, so ONLY-ONE-CHILD would not hold for it as
        // written, and NIL is expected.
        LispObject EXPECTED4 = EXPECTED_4;
        LispObject chains4 = thread.execute(CHAINS, EXPECTED4);
        thread._values = null;
        thread.execute(is2, chains4, EXPECTED13);

        final Symbol is3 = IS;
        LispObject EXPECTED5 = EXPECTED_5;
        LispObject chains5 = thread.execute(CHAINS, EXPECTED5);
        thread._values = null;
        thread.execute(is3, chains5, EXPECTED_6);

        final Symbol is4 = IS;
        // Root 1 has two subtrees here, so the root is not added and only the chain (2 3) from the
        // first subtree is expected.
        LispObject EXPECTED7 = EXPECTED_7;
        LispObject chains7 = thread.execute(CHAINS, EXPECTED7);
        LispObject EXPECTED = EXPECTED_8;
        thread._values = null;
        thread.execute(is4, chains7, EXPECTED);

        thread._values = null;
        final Symbol is5 = IS;
        // An empty tree is expected to give no chains.
        LispObject chains9 = thread.execute(CHAINS, NIL);
        LispObject EXPECTED9 = NIL;
        thread._values = null;
        return thread.execute(is5, chains9, EXPECTED9);
    }

    public ChainsTest()
    {
        super(Lisp.internInPackage("CHAINS-TEST", "FCDB"),
              NIL);
    }
}
