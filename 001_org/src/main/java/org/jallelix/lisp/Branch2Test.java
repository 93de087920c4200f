/*
 * Runs BRANCH2 on node 3 in (1 (2 (3) 4)) and passes the result, with the expected root-first path
 * of subtrees, to IS; whatever IS returns is returned.
 */
package org.jallelix.lisp;

public final class Branch2Test extends CompiledPrimitive 
{
    static final LispInteger THREE = Fixnum.constants[3];
    static final LispObject TREE = readObjectFromString("(1 (2 (3) 4))");

    /**
     * The #n= labels make each later entry the same object as part of the entry before, since each
     * step is a subtree of its parent.
     */
    static final LispObject EXPECTED = readObjectFromString("((1 (#1=2 (#2=3) #3=4)) (#1#  (#2# ) #3# ) (#2# ))"); 
    static final Symbol BRANCH2 = internInPackage("BRANCH2", "FCDB");
    static final Symbol IS = internInPackage("IS", "FCDB");

    public Branch2Test()
    {
        super(internInPackage("BRANCH2-TEST", "FCDB"),
              Lisp.NIL);
    }

    public LispObject execute()
    {
        LispThread thread = LispThread.currentThread();
        Symbol symbol2 = IS;
        LispObject branch2 = thread.execute(BRANCH2, THREE, TREE);
        LispObject expected = EXPECTED;
        thread._values = null;
        return thread.execute(symbol2, branch2, expected);
    }
}
