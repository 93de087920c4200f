/*
 * Returns a one-element list holding the source file of the system, or NIL when there is none, as
 * a method body. It receives the argument list and the next-method function, and never calls the
 * next method.
 */
package org.jallelix.lisp;

public final class SystemSourceFileOfSecond extends CompiledPrimitive
{
    static final Symbol SYSTEM_SOURCE_FILE_SYMBOL =
        Lisp.internInPackage("SYSTEM-SOURCE-FILE", "ASDF/SYSTEM");

    @Override
    public final LispObject execute(LispObject arg1, LispObject arg2)
    {
        final LispThread thread = LispThread.currentThread();
        // the system is the second element of the method arguments
        LispObject system = arg1.cdr().car();
        LispObject ret = thread.execute(SYSTEM_SOURCE_FILE_SYMBOL, system);
        // Clears the values of SYSTEM-SOURCE-FILE so that the caller sees only the list or NIL.
        thread._values = null;
        if (ret != Lisp.NIL)
            return new Cons(ret);
        
        return Lisp.NIL;
    }

    public SystemSourceFileOfSecond()
    {
        super(Lisp.NIL, Lisp.readObjectFromString("(MOP::ARGS MOP::NEXT-EMFUN)"));
    }
}
