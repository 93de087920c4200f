/*
 * Registers loop_75 as the source transform for the setter name (SETF LOOP-UNIVERSE-TYPE-KEYWORDS)
 * through SYSTEM::SET-SOURCE-TRANSFORM. The transform is created once in the static initializer,
 * and every execute hands over that same instance.
 */
package org.jallelix.lisp;

public final class loop_74 extends CompiledPrimitive
{
    public loop_74()
    {
        super(Lisp.NIL, Lisp.NIL);
    }

    static final LispObject SETF_LOOP_UNIVERSE_TYPE_KEYWORDS = 
        Lisp.readObjectFromString("(SETF LOOP-UNIVERSE-TYPE-KEYWORDS)");

    static final Symbol SET_SOURCE_TRANSFORM = 
                         Lisp.internInPackage("SET-SOURCE-TRANSFORM",
                                                              "SYSTEM");

    static final LispObject TRANSFORM;
    static
    {
        TRANSFORM = new loop_75();
    }

    @Override
    public LispObject execute()
    {
        final LispThread thread = LispThread.currentThread();
        return thread.execute(SET_SOURCE_TRANSFORM,
                              SETF_LOOP_UNIVERSE_TYPE_KEYWORDS, TRANSFORM);
    }
}
