/*
 * Collects the leaves of a tree without recursion. It uses a worklist that starts as a list
 * holding the whole tree, and an accumulator, reusing arg, that takes leaves by pushing.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class transforms_tmp1MMGY0Z2_68 extends CompiledPrimitive
{
    static final Symbol APPEND_SYMBOL = Symbol.APPEND;
    
    
    
    
    public final LispObject execute (LispObject arg)
    {
    LispObject cons;
                
        LispThread thread = LispThread.currentThread();
        
        if (arg != NIL) {
            cons = new Cons(arg);
            arg = NIL;
            if (Lisp.interrupted) {
                Lisp.handleInterrupt();
            }
            
            while (cons != NIL) {
                if (Lisp.interrupted) {
                    Lisp.handleInterrupt();
                }
                LispObject tree = cons.car();
                cons = cons.cdr();
                // A one-element list gives its car as a leaf and is not searched further. A longer
                // list has its car dropped and its remaining elements put in front of the
                // worklist, so they are visited before older entries.
                if (tree instanceof Cons) {
                    if (tree.cdr() == NIL) {
                        arg = new Cons(tree.car(), arg);
                        continue;
                    }
                    cons =
                    thread.execute(APPEND_SYMBOL, tree.cdr(), cons);
                    continue;
                }
                // NIL elements are skipped.
                if (tree != NIL) {
                    arg = new Cons(tree, arg);
                }
            }
            thread._values = null;
            // Leaves were pushed in reverse, so nreverse restores visit order; (1 (2 (3) 4) 5)
            // gives (3 4 5).
            return arg.nreverse();
        }
        return NIL;
    }
    
    // ### leaves
    public transforms_tmp1MMGY0Z2_68() {
        super(Lisp.internInPackage("LEAVES", "FCDB"),
        Lisp.readObjectFromString("(VERSIONS)"));
    }
}
