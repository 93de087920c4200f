/*
 * Fast method function that takes the class itself, not an argument list, and returns
 * STD-COMPUTE-DEFAULT-INITARGS applied to it.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Fast method function: calls std-compute-default-initargs on the class
public final class clos_766 extends CompiledPrimitive
{
    static final Symbol STD_COMPUTE_DEFAULT_INITARGS =
        Lisp.internInPackage("STD-COMPUTE-DEFAULT-INITARGS", "MOP");

    @Override
    public final LispObject execute(LispObject arg)
    {
        return LispThread.currentThread()
        		        .execute(STD_COMPUTE_DEFAULT_INITARGS, arg);
    }

    public clos_766()
    {
        super(NIL, Lisp.readObjectFromString("(CLASS)"));
    }
}
