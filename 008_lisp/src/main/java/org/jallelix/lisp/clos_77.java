/*
 * Primitive registered as FINALIZE-INHERITANCE in the MOP package with lambda list (CLASS). It
 * forwards its class to STD-FINALIZE-INHERITANCE and returns that result unchanged.
 */
package org.jallelix.lisp;

// ### finalize-inheritance
public final class clos_77 extends CompiledPrimitive
{
    static final Symbol STD_FINALIZE_INHERITANCE = Lisp.internInPackage("STD-FINALIZE-INHERITANCE", "MOP");

    @Override
    public final LispObject execute(LispObject arg)
    {
        return LispThread.currentThread().execute(STD_FINALIZE_INHERITANCE, arg);
    }

    public clos_77()
    {
        super(Lisp.internInPackage("FINALIZE-INHERITANCE", "MOP"), Lisp.readObjectFromString("(CLASS)"));
    }
}
