/*
 * Anonymous one-argument function that passes its class to STD-COMPUTE-SLOTS and returns the slot
 * list it computes.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Calls std-compute-slots on the class
public final class clos_775 extends CompiledPrimitive
{
    static final Symbol STD_COMPUTE_SLOTS = Lisp.internInPackage("STD-COMPUTE-SLOTS", "MOP");

    @Override
    public final LispObject execute(LispObject arg)
    {
    	return LispThread.currentThread().execute(STD_COMPUTE_SLOTS,  arg);
    }

    public clos_775()
    {
        super(NIL, Lisp.readObjectFromString("(CLASS)"));
    }
}
