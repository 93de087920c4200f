/*
 * Registers a jvm_867 instance as the source transform for JVM::TAG-USED-NON-LOCALLY and returns
 * the result of SYSTEM::SET-SOURCE-TRANSFORM.
 */
package org.jallelix.lisp;

public final class jvm_866 extends CompiledPrimitive
{
    static final Symbol TAG_USED_NON_LOCALLY =
        Lisp.internInPackage("TAG-USED-NON-LOCALLY", "JVM");
    static final Symbol SET_SOURCE_TRANSFORM =
        Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    /**
     * Created once, when the class loads, so every registration passes this one instance.
     */
    static final LispObject TAG_USED_NON_LOCALLY_READ_TRANSFORM =
        new jvm_867();

    @Override
    public final LispObject execute()
    {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM,
                                                  TAG_USED_NON_LOCALLY,
                                                  TAG_USED_NON_LOCALLY_READ_TRANSFORM);
    }

    public jvm_866()
    {
        super(Lisp.NIL, Lisp.NIL);
    }
}
