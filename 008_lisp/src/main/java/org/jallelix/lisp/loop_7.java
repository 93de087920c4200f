/*
 * Registers an instance of loop_8 as the source transform for LOOP-MINIMAX-ANSWER-VARIABLE by
 * calling SYSTEM::SET-SOURCE-TRANSFORM, and returns that call's result. The instance is built once
 * in the static initializer, so repeated execute calls pass the same object.
 */
package org.jallelix.lisp;

public final class loop_7 extends CompiledPrimitive
{
    public loop_7()
    {
        super(Lisp.NIL, Lisp.NIL);
    }

    static final Symbol SET_SOURCE_TRANSFORM = 
                         Lisp.internInPackage("SET-SOURCE-TRANSFORM",
                                                              "SYSTEM");

    static final Symbol LOOP_MINIMAX_ANSWER_VARIABLE = 
        Lisp.internInPackage("LOOP-MINIMAX-ANSWER-VARIABLE", "LOOP");

    static final LispObject TRANSFORM;
    static
    {
        TRANSFORM = new loop_8();
    }

    @Override
    public LispObject execute()
    {
        final LispThread thread = LispThread.currentThread();
        return thread.execute(SET_SOURCE_TRANSFORM,
                              LOOP_MINIMAX_ANSWER_VARIABLE, TRANSFORM);
    }
}
