/*
 * Registers loop_73 as the source transform for LOOP-UNIVERSE-TYPE-KEYWORDS through
 * SYSTEM::SET-SOURCE-TRANSFORM. The transform is built once in the static initializer, and each
 * execute passes the same instance.
 */
package org.jallelix.lisp;

public final class loop_72 extends CompiledPrimitive
{
    public loop_72()
    {
        super(Lisp.NIL, Lisp.NIL);
    }

    static final Symbol SET_SOURCE_TRANSFORM = 
                         Lisp.internInPackage("SET-SOURCE-TRANSFORM",
                                                              "SYSTEM");

    static final Symbol LOOP_UNIVERSE_TYPE_KEYWORDS = 
        Lisp.internInPackage("LOOP-UNIVERSE-TYPE-KEYWORDS", "LOOP");

    static final LispObject TRANSFORM;
    static
    {
        TRANSFORM = new loop_73();
    }

    @Override
    public LispObject execute()
    {
        final LispThread thread = LispThread.currentThread();
        return thread.execute(SET_SOURCE_TRANSFORM,
                              LOOP_UNIVERSE_TYPE_KEYWORDS, TRANSFORM);
    }
}
