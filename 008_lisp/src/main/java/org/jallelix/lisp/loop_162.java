/*
 * Registers loop_163 as the source transform for LOOP-COLLECTOR-TEMPVARS through
 * SYSTEM::SET-SOURCE-TRANSFORM, so calls to that reader can become a direct slot-3 access. The
 * transform object is created once, at class initialization.
 */
package org.jallelix.lisp;

// Compiled from loop.lisp.
public final class loop_162 extends CompiledPrimitive
{
    public loop_162()
    {
        super(NIL, NIL);
    }

    static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    static final Symbol LOOP_COLLECTOR_TEMPVARS = Lisp.internInPackage("LOOP-COLLECTOR-TEMPVARS", "LOOP");

    static final LispObject LOOP_COLLECTOR_TEMPVARS_TRANSFORM = new loop_163();

    @Override
    public final LispObject execute()
    {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM,LOOP_COLLECTOR_TEMPVARS,LOOP_COLLECTOR_TEMPVARS_TRANSFORM);
    }
}
