/*
 * Searches for a path recursively. A cons whose car is eql to NODE ends the path; otherwise SOME
 * tries each child with BRANCH2-ORIG curried on NODE, and the first non-NIL path is prefixed with
 * the current subtree. For node 3 in (1 (2 (3) 4)) this gives ((1 (2 (3) 4)) (2 (3) 4) (3)), and 4
 * is never visited.
 */
package org.jallelix.lisp;

public final class Branch2Orig extends CompiledPrimitive
{
    static final Symbol BRANCH2 = internInPackage("BRANCH2", "FCDB");
    static final Symbol SOME = Symbol.SOME;
    static final Symbol CURRY = internInPackage("CURRY", "FCDB");
    static final Symbol BRANCH2_ORIG = internInPackage("BRANCH2-ORIG", "FCDB");

    public Branch2Orig()
    {
        super(internInPackage("BRANCH2-ORIG", "FCDB"),
              Lisp.readObjectFromString("(NODE TREE)"));
    }
        
    public LispObject execute(LispObject node, LispObject tree)
    {
        LispThread thread = LispThread.currentThread();
        // An atom is wrapped as a one-element tree and handed to BRANCH2 rather than searched
        // here.
        if (!(tree instanceof Cons)) {
            return thread.execute(BRANCH2,node,list(tree));
        }
        else if (tree.car().eql(node)) {
            return list(tree);
        }
        else {            
            LispObject rv;
            LispObject pathFinder = thread.execute(CURRY, 
                                                   BRANCH2_ORIG.getSymbolFunctionOrDie(), 
                                                   node);
            LispObject children = tree.cdr();
            thread._values = null;
            if ((rv = 
                 thread.execute(SOME, pathFinder, children)) 
                != NIL) 
            {
                return new Cons(tree, rv);
            }
            else {
                return NIL;
            }
        }
    }
}
