/*
 * Anonymous one-argument primitive with lambda list (CLASS) that passes its class to
 * STD-FINALIZE-INHERITANCE on the current thread and returns that result unchanged.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Calls std-finalize-inheritance on the class
public final class clos_760 extends CompiledPrimitive
{
    static final Symbol STD_FINALIZE_INHERITANCE = Lisp.internInPackage("STD-FINALIZE-INHERITANCE", "MOP");

    @Override
    public final LispObject execute(LispObject arg)
    {
        return LispThread.currentThread()
          .execute(STD_FINALIZE_INHERITANCE, arg);
    }

    public clos_760()
    {
        super(NIL, Lisp.readObjectFromString("(CLASS)"));
    }
}
