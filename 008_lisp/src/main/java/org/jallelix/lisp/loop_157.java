/*
 * Registers loop_158 as the source transform for the symbol LOOP-COLLECTOR-HISTORY through
 * SYSTEM::SET-SOURCE-TRANSFORM. The transform instance is made once, at class initialization, and
 * execute() returns whatever the registration call returns.
 */
package org.jallelix.lisp;

// Compiled from loop.lisp.
public final class loop_157 extends CompiledPrimitive
{
    public loop_157()
    {
        super(NIL, NIL);
    }

    static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    static final Symbol LOOP_COLLECTOR_HISTORY = Lisp.internInPackage("LOOP-COLLECTOR-HISTORY", "LOOP");

    static final LispObject LOOP_COLLECTOR_HISTORY_TRANSFORM = new loop_158();

    @Override
    public final LispObject execute()
    {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM,LOOP_COLLECTOR_HISTORY,LOOP_COLLECTOR_HISTORY_TRANSFORM);
    }
}
