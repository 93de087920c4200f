/*
 * Method function that takes the argument list and the next-method function. It ignores the
 * next-method function and calls STD-COMPUTE-SLOTS on the first element of the argument list.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Method function: calls std-compute-slots on the first argument
public final class clos_776 extends CompiledPrimitive
{
    static final Symbol STD_COMPUTE_SLOTS = Lisp.internInPackage("STD-COMPUTE-SLOTS", "MOP");

    @Override
    public final LispObject execute(LispObject first, LispObject second)
    {
        final LispThread thread = LispThread.currentThread();
        // first must be a list, and its car is the class.
        LispObject arg = first.car();
        return thread.execute(STD_COMPUTE_SLOTS, arg);
    }

    public clos_776()
    {
        super(NIL, Lisp.readObjectFromString("(ARGS NEXT-EMFUN)"));
    }
}
