/*
 * Registers loop_68 as the source transform for LOOP-UNIVERSE-TYPE-SYMBOLS, so calls to it can
 * become a direct STRUCTURE-REF. The transform is made once in the static initializer and reused
 * on each execute.
 */
package org.jallelix.lisp;

public final class loop_67 extends CompiledPrimitive
{
    public loop_67()
    {
        super(Lisp.NIL, Lisp.NIL);
    }

    static final Symbol SET_SOURCE_TRANSFORM = 
                         Lisp.internInPackage("SET-SOURCE-TRANSFORM",
                                                              "SYSTEM");

    static final Symbol LOOP_UNIVERSE_TYPE_SYMBOLS = 
        Lisp.internInPackage("LOOP-UNIVERSE-TYPE-SYMBOLS", "LOOP");

    static final LispObject TRANSFORM;
    static
    {
        TRANSFORM = new loop_68();
    }

    @Override
    public LispObject execute()
    {
        final LispThread thread = LispThread.currentThread();
        return thread.execute(SET_SOURCE_TRANSFORM,
                              LOOP_UNIVERSE_TYPE_SYMBOLS, TRANSFORM);
    }
}
