/*
 * Registers names_tmp7NEC64S0_5 as the SYSTEM source transform for REFERENCED-OBJ-REF-COUNT, so
 * calls to that name are rewritten into a slot-0 structure access. It returns the result of the
 * registration call.
 */
package org.jallelix.lisp;

public final class names_tmp7NEC64S0_4 extends CompiledPrimitive
{

    public names_tmp7NEC64S0_4()
    {
        super(Lisp.NIL, Lisp.NIL);
    }

    @Override
    public final LispObject execute()
    {
        final LispThread thread = LispThread.currentThread();
        return thread.execute(SET_SOURCE_TRANSFORM, REFERENCED_OBJ_REF_COUNT,
                              REFERENCED_OBJ_REF_COUNT_TRANSFORM);
    }

    private final static Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    private final static Symbol REFERENCED_OBJ_REF_COUNT = Lisp.internInPackage("REFERENCED-OBJ-REF-COUNT", "FCDB");

    /**
     * A single transform instance is built when the class loads and is shared by every execute
     * call.
     */
    private final static LispObject REFERENCED_OBJ_REF_COUNT_TRANSFORM = new names_tmp7NEC64S0_5();
}
