/*
 * Writes a class precedence list by passing its two positional arguments, new value then class, to
 * SYSTEM::%SET-CLASS-PRECEDENCE-LIST on the current thread, and returns that call's result.
 */
package org.jallelix.lisp;

public final class BuiltInCplWriterFastFunction extends CompiledPrimitive
{
    static final Symbol SET_CPL_SYM = Lisp.internInPackage("%SET-CLASS-PRECEDENCE-LIST", "SYSTEM");

    @Override
    public final LispObject execute(LispObject newValue, LispObject clazz)
    {
        LispThread thread = LispThread.currentThread();
        return thread.execute(SET_CPL_SYM, newValue, clazz);
    }

    public BuiltInCplWriterFastFunction()
    {
        super(Lisp.NIL, Lisp.readObjectFromString("(NEW-VALUE CLASS)"));
    }
}
