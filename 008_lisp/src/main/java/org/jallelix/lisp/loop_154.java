/*
 * Registers loop_155 as the source transform for the function name (SETF LOOP-COLLECTOR-CLASS) by
 * calling SYSTEM::SET-SOURCE-TRANSFORM. The transform instance is created once, when this class's
 * static fields are initialized, and each execute() call reuses it.
 */
package org.jallelix.lisp;

// Compiled from loop.lisp.
public final class loop_154 extends CompiledPrimitive
{
    public loop_154()
    {
        super(NIL, NIL);
    }

    static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    static final LispObject SETF_LOOP_COLLECTOR_CLASS = readObjectFromString("(SETF LOOP-COLLECTOR-CLASS)");

    static final LispObject SETF_LOOP_COLLECTOR_CLASS_TRANSFORM = new loop_155();

    @Override
    public final LispObject execute()
    {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM,SETF_LOOP_COLLECTOR_CLASS,SETF_LOOP_COLLECTOR_CLASS_TRANSFORM);
    }
}
