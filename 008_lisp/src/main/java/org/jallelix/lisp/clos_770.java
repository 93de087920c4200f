/*
 * Anonymous one-argument function that passes its class straight to
 * STD-COMPUTE-CLASS-PRECEDENCE-LIST and returns the computed precedence list unchanged.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Calls std-compute-class-precedence-list on the class
public final class clos_770 extends CompiledPrimitive
{
    static final Symbol STD_COMPUTE_CLASS_PRECEDENCE_LIST =
        Lisp.internInPackage("STD-COMPUTE-CLASS-PRECEDENCE-LIST", "MOP");

    @Override
    public final LispObject execute(LispObject arg)
    {
        return LispThread.currentThread()
        		        .execute(STD_COMPUTE_CLASS_PRECEDENCE_LIST, arg);
    }

    public clos_770()
    {
        super(NIL, Lisp.readObjectFromString("(CLASS)"));
    }
}
