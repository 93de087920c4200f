/*
 * Takes the method arguments as one list whose first two elements are new value and class, hands
 * them to %SET-CLASS-PRECEDENCE-LIST, and returns its result; NEXT-EMFUN is never read.
 */
package org.jallelix.lisp;

public final class BuiltInCplWriterFunction extends CompiledPrimitive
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

    public BuiltInCplWriterFunction()
    {
        super(Lisp.NIL, Lisp.readObjectFromString("(ARGS NEXT-EMFUN)"));
    }
}
