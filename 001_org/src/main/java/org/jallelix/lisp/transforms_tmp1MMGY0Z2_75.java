/*
 * Key function for OFFSHOOTS1's REMOVE: a list is keyed by its car and anything else by itself, so
 * (3) and 3 compare alike.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class transforms_tmp1MMGY0Z2_75 extends CompiledPrimitive
{
    
    public final LispObject execute (LispObject arg)
    {
        if (arg instanceof Cons) {
            Cons cons = (Cons) arg;
            return cons.car();
        }
        return arg;
    }
    
    public transforms_tmp1MMGY0Z2_75() {
        super(NIL,
        Lisp.readObjectFromString("(SUBTREE)"));
    }
}
