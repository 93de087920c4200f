/*
 * Registers loop_160 as the source transform for (SETF LOOP-COLLECTOR-HISTORY) through
 * SYSTEM::SET-SOURCE-TRANSFORM, so assignments to that slot become a direct structure write. The
 * transform is built once, when the class initializes.
 */
package org.jallelix.lisp;

// Compiled from loop.lisp.
public final class loop_159 extends CompiledPrimitive
{
    public loop_159()
    {
        super(NIL, NIL);
    }

    static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    static final LispObject SETF_LOOP_COLLECTOR_HISTORY = readObjectFromString("(SETF LOOP-COLLECTOR-HISTORY)");

    static final LispObject SETF_LOOP_COLLECTOR_HISTORY_TRANSFORM = new loop_160();

    @Override
    public final LispObject execute()
    {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM,SETF_LOOP_COLLECTOR_HISTORY,SETF_LOOP_COLLECTOR_HISTORY_TRANSFORM);
    }
}
