/*
 * Positional variant for STRUCTURE-CLASS: it passes new value and class, in that order, to
 * %SET-CLASS-PRECEDENCE-LIST and returns its result.
 */
package org.jallelix.lisp;

public final class StructureCplWriterFastFunction extends CompiledPrimitive
{
    static final Symbol SET_CPL_SYM = Lisp.internInPackage("%SET-CLASS-PRECEDENCE-LIST", "SYSTEM");

    @Override
    public final LispObject execute(LispObject newValue, LispObject clazz)
    {
        LispThread thread = LispThread.currentThread();
        return thread.execute(SET_CPL_SYM, newValue, clazz);
    }

    public StructureCplWriterFastFunction()
    {
        super(Lisp.NIL, Lisp.readObjectFromString("(NEW-VALUE CLASS)"));
    }
}
