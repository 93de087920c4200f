/*
 * Returns the source file of the system in the second argument as a one-element list, or NIL when
 * SYSTEM-SOURCE-FILE gives NIL. The first argument is ignored.
 */
package org.jallelix.lisp;

public final class SystemSourceFileOf extends CompiledPrimitive
{
    static final Symbol SYSTEM_SOURCE_FILE_SYMBOL =
        Lisp.internInPackage("SYSTEM-SOURCE-FILE", "ASDF/SYSTEM");

    @Override
    public final LispObject execute(LispObject arg1, LispObject arg2)
    {
        final LispThread thread = LispThread.currentThread();
        LispObject ret = thread.execute(SYSTEM_SOURCE_FILE_SYMBOL, arg2);
        // Clears the values of SYSTEM-SOURCE-FILE so that only the list is returned.
        thread._values = null;
        if (ret != Lisp.NIL)
            return new Cons(ret);
        
        return Lisp.NIL;
    }

    public SystemSourceFileOf()
    {
        super(Lisp.NIL, Lisp.readObjectFromString("(O S)"));
    }
}
