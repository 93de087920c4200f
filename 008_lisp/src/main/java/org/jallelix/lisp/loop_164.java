/*
 * Registers a loop_165 instance held in a static field as the source transform for the function
 * name (SETF LOOP-COLLECTOR-TEMPVARS), using SYSTEM::SET-SOURCE-TRANSFORM. That object is built
 * once, at class initialization, and each execute() call reuses it.
 */
package org.jallelix.lisp;

// Compiled from loop.lisp.
public final class loop_164 extends CompiledPrimitive
{
    public loop_164()
    {
        super(NIL, NIL);
    }

    static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    static final LispObject SETF_LOOP_COLLECTOR_TEMPVARS = readObjectFromString("(SETF LOOP-COLLECTOR-TEMPVARS)");

    static final LispObject SETF_LOOP_COLLECTOR_TEMPVARS_TRANSFORM = new loop_165();

    @Override
    public final LispObject execute()
    {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM,SETF_LOOP_COLLECTOR_TEMPVARS,SETF_LOOP_COLLECTOR_TEMPVARS_TRANSFORM);
    }
}
