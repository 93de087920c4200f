/*
 * Writes the new value into the class's PRECEDENCE-LIST slot through MOP::%SET-SLOT-VALUE,
 * reordering the arguments from (new value, class) to class, slot name, value, and returns that
 * call's result.
 */
package org.jallelix.lisp;

public final class StandardSlotWriterFastFunction extends CompiledPrimitive
{
    static final Symbol SET_SLOT_VALUE_SYM = Lisp.internInPackage("%SET-SLOT-VALUE", "MOP");
    static final Symbol PRECEDENCE_LIST_SYM = Symbol.PRECEDENCE_LIST;

    @Override
    public final LispObject execute(LispObject newValue, LispObject clazz)
    {
        LispThread thread = LispThread.currentThread();
        return thread.execute(SET_SLOT_VALUE_SYM, clazz, PRECEDENCE_LIST_SYM, newValue);
    }

    public StandardSlotWriterFastFunction()
    {
        super(Lisp.NIL, Lisp.readObjectFromString("(NEW-VALUE CLASS)"));
    }
}
