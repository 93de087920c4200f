/*
 * Takes new value and class as the first two elements of the method argument list and calls
 * MOP::%SET-SLOT-VALUE as class, PRECEDENCE-LIST, value. That call's result is returned, and
 * NEXT-EMFUN is ignored.
 */
package org.jallelix.lisp;

public final class FuncallableSlotWriterFunction extends CompiledPrimitive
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

    public FuncallableSlotWriterFunction()
    {
        super(Lisp.NIL, Lisp.readObjectFromString("(ARGS NEXT-EMFUN)"));
    }
}
