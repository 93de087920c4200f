/*
 * Method function that takes the argument list and the next-method function. It ignores the
 * next-method function and calls STD-COMPUTE-DEFAULT-INITARGS on the first element of the argument
 * list.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Method function: calls std-compute-default-initargs on the first argument
public final class clos_763 extends CompiledPrimitive
{
    static final Symbol STD_COMPUTE_DEFAULT_INITARGS =
        Lisp.internInPackage("STD-COMPUTE-DEFAULT-INITARGS", "MOP");

    @Override
    public final LispObject execute(LispObject first, LispObject second)
    {
        final LispThread thread = LispThread.currentThread();
        // first must be a list, and its car is the class the method was called with.
        return thread.execute(STD_COMPUTE_DEFAULT_INITARGS,  first.car());
    }

    public clos_763()
    {
        super(NIL, Lisp.readObjectFromString("(ARGS NEXT-EMFUN)"));
    }
}
