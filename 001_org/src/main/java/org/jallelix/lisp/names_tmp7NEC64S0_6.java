/*
 * Registers names_tmp7NEC64S0_7 as the SYSTEM source transform for the function name (SETF
 * REFERENCED-OBJ-REF-COUNT). It is the setter counterpart of the transform registered by
 * names_tmp7NEC64S0_4, and it returns the result of the registration call.
 */
package org.jallelix.lisp;

public final class names_tmp7NEC64S0_6 extends CompiledPrimitive
{

    public names_tmp7NEC64S0_6()
    {
        super(Lisp.NIL, Lisp.NIL);
    }

    @Override
    public final LispObject execute()
    {
        final LispThread thread = LispThread.currentThread();
        return thread.execute(SET_SOURCE_TRANSFORM, SETF_REF_COUNT_NAME, SETTER_TRANSFORM);
    }

    private final static Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    private final static LispObject SETF_REF_COUNT_NAME = Lisp.readObjectFromString("(SETF REFERENCED-OBJ-REF-COUNT)");

    private final static LispObject SETTER_TRANSFORM = new names_tmp7NEC64S0_7();
}
