/*
 * Registers loop_70 as the source transform for the setter name (SETF LOOP-UNIVERSE-TYPE-SYMBOLS)
 * through SYSTEM::SET-SOURCE-TRANSFORM. The transform is created once when the class initializes,
 * and execute passes that same object each time.
 */
package org.jallelix.lisp;

public final class loop_69 extends CompiledPrimitive
{
    public loop_69()
    {
        super(Lisp.NIL, Lisp.NIL);
    }

    static final LispObject SETF_LOOP_UNIVERSE_TYPE_SYMBOLS = 
        Lisp.readObjectFromString("(SETF LOOP-UNIVERSE-TYPE-SYMBOLS)");

    static final Symbol SET_SOURCE_TRANSFORM = 
                         Lisp.internInPackage("SET-SOURCE-TRANSFORM",
                                                              "SYSTEM");

    static final LispObject TRANSFORM;
    static
    {
        TRANSFORM = new loop_70();
    }

    @Override
    public LispObject execute()
    {
        final LispThread thread = LispThread.currentThread();
        return thread.execute(SET_SOURCE_TRANSFORM,
                              SETF_LOOP_UNIVERSE_TYPE_SYMBOLS, TRANSFORM);
    }
}
