/*
 * Runs six IS checks of CHAINS in sequence and returns only the value of the last; earlier IS
 * results are discarded, so any reporting of failures rests with IS. The inputs cover a lone root,
 * two flat lists, a nested single chain, a branching root and NIL.
 */
package org.jallelix.lisp;

// Compiled defun CHAINS-TEST. 
public final class chains_tmpSZTLXP80_5 extends CompiledPrimitive {
    static final LispObject TEST_CHAINS_TWO_THREE_EXPECTED;
    static final LispObject TEST_CHAINS_ONE_NESTED_FOUR;
    static final LispObject TEST_CHAINS_NESTED_EXPECTED;
    static final LispObject TEST_CHAINS_NESTED;
    static final LispObject TEST_CHAINS_ONE_TWO_THREE;
    static final LispObject TEST_CHAINS_ONE_TWO_EXPECTED;
    static final LispObject TEST_CHAINS_ONE_TWO;
    static final LispObject TEST_CHAINS_ONE_VERSION_REST_NIL;
    static final Symbol CHAINS;
    static final Symbol IS = Lisp.internInPackage("IS","FCDB");
    static {
        CHAINS = Lisp.internInPackage("CHAINS","FCDB");
        TEST_CHAINS_ONE_VERSION_REST_NIL = Lisp.readObjectFromString("(1)");
        TEST_CHAINS_ONE_TWO = Lisp.readObjectFromString("(1 2)");
        TEST_CHAINS_ONE_TWO_EXPECTED = Lisp.readObjectFromString("((1 2))");
        TEST_CHAINS_ONE_TWO_THREE = Lisp.readObjectFromString("(1 2 3)");
        TEST_CHAINS_NESTED = Lisp.readObjectFromString("(1 (2 3))");
        TEST_CHAINS_NESTED_EXPECTED = Lisp.readObjectFromString("((1 2 3))");
        TEST_CHAINS_ONE_NESTED_FOUR = Lisp.readObjectFromString("(1 (2 3) (4))");
        TEST_CHAINS_TWO_THREE_EXPECTED = Lisp.readObjectFromString("((2 3))");
    }
    @Override
    public final LispObject execute() {
        LispThread thread=LispThread.currentThread();
        Symbol is=IS;
        // (1) expects NIL, meaning a root with no children forms no chain.
        LispObject actual=thread.execute(CHAINS,TEST_CHAINS_ONE_VERSION_REST_NIL);
        thread._values=null;
        thread.execute(is,actual,Lisp.NIL);
        is=IS;
        actual=thread.execute(CHAINS,TEST_CHAINS_ONE_TWO);
        LispObject expected=TEST_CHAINS_ONE_TWO_EXPECTED;
        thread._values=null;
        thread.execute(is,actual,expected);
        is=IS;
        // (1 2 3) expects NIL while (1 2) expects ((1 2)); the difference arises inside CHAINS,
        // from NORMALIZE-VERSION-TREE and ONLY-ONE-CHILD.
        actual=thread.execute(CHAINS,TEST_CHAINS_ONE_TWO_THREE);
        expected=Lisp.NIL;
        thread._values=null;
        thread.execute(is,actual,expected);
        is=IS;
        // (1 (2 3)) expects the single merged chain ((1 2 3)), with root 1 prepended to the chain
        // from 2.
        actual=thread.execute(CHAINS,TEST_CHAINS_NESTED);
        expected=TEST_CHAINS_NESTED_EXPECTED;
        thread._values=null;
        thread.execute(is,actual,expected);
        is=IS;
        // (1 (2 3) (4)) expects ((2 3)): root 1 has two children, so it adds no chain, and only
        // the chain below 2 remains.
        actual=thread.execute(CHAINS,TEST_CHAINS_ONE_NESTED_FOUR);
        expected=TEST_CHAINS_TWO_THREE_EXPECTED;
        thread._values=null;
        thread.execute(is,actual,expected);
        thread._values=null;
        is=IS;
        // An empty tree must give an empty chain list.
        actual=thread.execute(CHAINS,Lisp.NIL);
        expected=Lisp.NIL;
        thread._values=null;
        return thread.execute(is,actual,expected);
    }
    public chains_tmpSZTLXP80_5() {
        super(Lisp.internInPackage("CHAINS-TEST","FCDB"),Lisp.NIL);
    }
}
