/*
 * Registers loop_65 as the source transform for the setter name (SETF LOOP-UNIVERSE-PATH-KEYWORDS)
 * through SYSTEM::SET-SOURCE-TRANSFORM. The transform is built once in the static initializer, and
 * every execute passes that same instance.
 */
package org.jallelix.lisp;

public final class loop_64 extends CompiledPrimitive
{
    public loop_64()
    {
        super(Lisp.NIL, Lisp.NIL);
    }

    static final LispObject SETF_LOOP_UNIVERSE_PATH_KEYWORDS = 
        Lisp.readObjectFromString("(SETF LOOP-UNIVERSE-PATH-KEYWORDS)");

    static final Symbol SET_SOURCE_TRANSFORM = 
                         Lisp.internInPackage("SET-SOURCE-TRANSFORM",
                                                              "SYSTEM");

    static final LispObject TRANSFORM;
    static
    {
        TRANSFORM = new loop_65();
    }

    @Override
    public LispObject execute()
    {
        final LispThread thread = LispThread.currentThread();
        return thread.execute(SET_SOURCE_TRANSFORM,
                              SETF_LOOP_UNIVERSE_PATH_KEYWORDS, TRANSFORM);
    }
}
