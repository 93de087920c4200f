/*
 * Method function that takes the argument list and the next-method function. It ignores the
 * next-method function and calls STD-COMPUTE-CLASS-PRECEDENCE-LIST on the first element of the
 * argument list.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Method function: calls std-compute-class-precedence-list on the first argument
public final class clos_771 extends CompiledPrimitive
{
    static final Symbol STD_COMPUTE_CLASS_PRECEDENCE_LIST =
        Lisp.internInPackage("STD-COMPUTE-CLASS-PRECEDENCE-LIST", "MOP");

    @Override
    public final LispObject execute(LispObject first, LispObject second)
    {
        final LispThread thread = LispThread.currentThread();
        // first must be a list, and its car is the class.
        return thread.execute(STD_COMPUTE_CLASS_PRECEDENCE_LIST, first.car());
    }

    public clos_771()
    {
        super(NIL, Lisp.readObjectFromString("(ARGS NEXT-EMFUN)"));
    }
}
