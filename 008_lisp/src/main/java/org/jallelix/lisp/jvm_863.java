/*
 * Registers a jvm_864 instance as the source transform for (SETF TAG-USED) and returns the result
 * of SYSTEM::SET-SOURCE-TRANSFORM.
 */
package org.jallelix.lisp;

public final class jvm_863 extends CompiledPrimitive
{
    static final LispObject SETF_TAG_USED =
        Lisp.readObjectFromString("(SETF TAG-USED)");
    static final Symbol SET_SOURCE_TRANSFORM =
        Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    /**
     * Built once, when the class loads, so repeated calls register the same object.
     */
    static final LispObject TAG_USED_SET_TRANSFORM =
        new jvm_864();

    @Override
    public final LispObject execute()
    {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM,
                                                  SETF_TAG_USED,
                                                  TAG_USED_SET_TRANSFORM);
    }

    public jvm_863()
    {
        super(Lisp.NIL, Lisp.NIL);
    }
}
