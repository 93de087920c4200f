/*
 * Stores the value in the slot definition's INITFORM slot and returns that same value, taking the
 * value first and the slot definition second.
 */
package org.jallelix.lisp;

public final class SlotDefinitionInitformWriter extends CompiledPrimitive
{
    static final Symbol INITFORM_SYM = Symbol.INITFORM;

    @Override
    public final LispObject execute(LispObject value, LispObject slotDefinition)
    {
        LispObject result = value;

        slotDefinition.setSlotValue(INITFORM_SYM, value);

        return result;
    }

    public SlotDefinitionInitformWriter()
    {
        super(Lisp.NIL, Lisp.readObjectFromString("(VALUE SLOT-DEFINITION)"));
    }
}
