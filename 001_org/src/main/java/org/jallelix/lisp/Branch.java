/*
 * Turns the subtree path returned by BRANCH2 into node labels by taking the car of each path
 * entry. For BRANCH2-TEST's tree (1 (2 (3) 4)) and node 3, the labels are (1 2 3).
 */
package org.jallelix.lisp;

public final class Branch extends CompiledPrimitive
{
    static final Symbol BRANCH2 = internInPackage("BRANCH2", "FCDB");

    public Branch()
    {
        super(internInPackage("BRANCH", "FCDB"), 
              Lisp.readObjectFromString("(NODE TREE)"));
    }
        
    public LispObject execute(LispObject node, LispObject tree)
    {
        LispThread thread = LispThread.currentThread();
        LispObject paths = thread.execute(BRANCH2,node,tree);
        // Dummy head cell, so labels can be appended at tail; result.cdr() is the list, or NIL
        // when there is no path.
        final LispObject result = new Cons(NIL);
        LispObject tail = result;
        thread._values = null;
        while (paths != NIL) {
            ((Cons) tail).setCdr(tail = new Cons(paths.car().car()));
            paths = paths.cdr();
            if (interrupted) {
                handleInterrupt();
            }
        }
        thread._values = null;
        return result.cdr();
    }                
}
