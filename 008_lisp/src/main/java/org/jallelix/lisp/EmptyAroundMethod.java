/*
 * Acts as a method body that ignores the next method and always returns NIL, so no further method
 * runs.
 */
package org.jallelix.lisp;

public final class EmptyAroundMethod extends CompiledPrimitive
{
    @Override
    public final LispObject execute(LispObject arg1, LispObject arg2)
    {
        arg1.cdr();
        return Lisp.NIL;
    }

    public EmptyAroundMethod()
    {
        super(Lisp.NIL, Lisp.readObjectFromString("(MOP::ARGS MOP::NEXT-EMFUN)"));
    }
}
