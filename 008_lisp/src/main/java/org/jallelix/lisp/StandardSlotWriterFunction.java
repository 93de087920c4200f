/*
 * Reads new value and class from the first two elements of the method argument list. It then calls
 * MOP::%SET-SLOT-VALUE with class, PRECEDENCE-LIST and value, returning the result. The NEXT-EMFUN
 * argument is not read.
 */
package org.jallelix.lisp;

public final class StandardSlotWriterFunction extends CompiledPrimitive
{
    static final Symbol SET_SLOT_VALUE_SYM = Lisp.internInPackage("%SET-SLOT-VALUE", "MOP");
    static final Symbol PRECEDENCE_LIST_SYM = Symbol.PRECEDENCE_LIST;

    @Override
    public final LispObject execute(LispObject args, LispObject nextEmfun)
    {
        LispThread thread = LispThread.currentThread();
        LispObject newValue = args.car();
        LispObject clazz = args.cdr().car();
        return thread.execute(SET_SLOT_VALUE_SYM, clazz, PRECEDENCE_LIST_SYM, newValue);
    }

    public StandardSlotWriterFunction()
    {
        super(Lisp.NIL, Lisp.readObjectFromString("(ARGS NEXT-EMFUN)"));
    }
}
