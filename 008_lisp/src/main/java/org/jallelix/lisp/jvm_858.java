/*
 * Registers jvm_859 as the source transform for the (SETF TAG-COMPILAND) name. execute passes the
 * name and the transform to SYSTEM::SET-SOURCE-TRANSFORM and returns what that call returns.
 */
package org.jallelix.lisp;

public final class jvm_858 extends CompiledPrimitive
{
    static final LispObject SETF_TAG_COMPILAND =
        Lisp.readObjectFromString("(SETF TAG-COMPILAND)");
    static final Symbol SET_SOURCE_TRANSFORM =
        Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    /**
     * Created once, when the class loads, so every call to execute registers this same instance.
     */
    static final LispObject TAG_COMPILAND_SET_TRANSFORM =
        new jvm_859();

    @Override
    public final LispObject execute()
    {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM,
                                                  SETF_TAG_COMPILAND,
                                                  TAG_COMPILAND_SET_TRANSFORM);
    }

    public jvm_858()
    {
        super(Lisp.NIL, Lisp.NIL);
    }
}
