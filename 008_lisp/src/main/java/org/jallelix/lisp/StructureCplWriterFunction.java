/*
 * Takes the method arguments as one list, uses its first element as the new value and its second
 * as the class, and calls %SET-CLASS-PRECEDENCE-LIST with them; NEXT-EMFUN is ignored.
 */
package org.jallelix.lisp;

public final class StructureCplWriterFunction extends CompiledPrimitive
{
    static final Symbol SET_CPL_SYM = Lisp.internInPackage("%SET-CLASS-PRECEDENCE-LIST", "SYSTEM");

    @Override
    public final LispObject execute(LispObject args, LispObject nextEmfun)
    {
        LispThread thread = LispThread.currentThread();
        LispObject newValue = args.car();
        LispObject clazz = args.cdr().car();
        return thread.execute(SET_CPL_SYM, newValue, clazz);
    }

    public StructureCplWriterFunction()
    {
        super(Lisp.NIL, Lisp.readObjectFromString("(ARGS NEXT-EMFUN)"));
    }
}
