/*
 * Picks one leaf by following the second element of each list until it reaches an atom or a
 * one-element list; NIL gives NIL. For (1 (2 (3) 4) 5) the walk goes to (2 (3) 4), then to (3),
 * and returns 3.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class transforms_tmp1MMGY0Z2_71 extends CompiledPrimitive
{
    
    public final LispObject execute (LispObject arg)
    {
        LispThread thread = LispThread.currentThread();
        if (arg == NIL) {
            return NIL;
        }
        
        if (!(arg instanceof Cons)) {
            return arg;
        }
        if (arg.cdr() == NIL) {
            return arg.car();
        }
        return thread.execute(this,arg.cadr());
                
    }
       // ### any-leaf
    public transforms_tmp1MMGY0Z2_71() {
        super(Lisp.internInPackage("ANY-LEAF", "FCDB"),
        Lisp.readObjectFromString("(VERSIONS)"));
    }
}
