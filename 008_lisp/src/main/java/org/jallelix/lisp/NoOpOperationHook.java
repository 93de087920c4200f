/*
 * Accepts an operation and a component, does nothing with them and always returns NIL.
 */
package org.jallelix.lisp;

public final class NoOpOperationHook extends CompiledPrimitive
{
    @Override
    public final LispObject execute(LispObject arg1, LispObject arg2)
    {
        return Lisp.NIL;
    }

    public NoOpOperationHook()
    {
        super(Lisp.NIL, Lisp.readObjectFromString("(O C)"));
    }
}
