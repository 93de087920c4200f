/*
 * Registers a jvm_869 instance as the source transform for (SETF TAG-USED-NON-LOCALLY) and returns
 * the result of SYSTEM::SET-SOURCE-TRANSFORM.
 */
package org.jallelix.lisp;

public final class jvm_868 extends CompiledPrimitive
{
    static final LispObject SETF_TAG_USED_NON_LOCALLY =
        Lisp.readObjectFromString("(SETF TAG-USED-NON-LOCALLY)");
    static final Symbol SET_SOURCE_TRANSFORM =
        Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    /**
     * Built once, when the class loads, and reused by every execute call.
     */
    static final LispObject TAG_USED_NON_LOCALLY_SET_TRANSFORM =
        new jvm_869();

    @Override
    public final LispObject execute()
    {
        return LispThread.currentThread()
        .execute(SET_SOURCE_TRANSFORM, SETF_TAG_USED_NON_LOCALLY,
                 TAG_USED_NON_LOCALLY_SET_TRANSFORM);
    }

    public jvm_868()
    {
        super(Lisp.NIL, Lisp.NIL);
    }
}
