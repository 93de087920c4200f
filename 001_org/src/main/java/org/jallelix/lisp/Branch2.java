/*
 * Gets NODE's path by calling TREE-REV-PATH and reversing its list, so entries run root first;
 * BRANCH depends on that order when it collects labels.
 */
package org.jallelix.lisp;

public final class Branch2 extends CompiledPrimitive
{
    static final Symbol TREE_REV_PATH = internInPackage("TREE-REV-PATH", "FCDB");

    public Branch2()
    {
        super(internInPackage("BRANCH2", "FCDB"),
              readObjectFromString("(NODE TREE)"));
    }        

    public LispObject execute(LispObject node, LispObject tree)
    {
        LispThread thread = LispThread.currentThread();
        LispObject revPath  = thread.
            execute(TREE_REV_PATH,node,tree);
        thread._values = null;
        return revPath.reverse();
    }
}
