/*
 * Registers a jvm_862 instance as the source transform for JVM::TAG-USED, through
 * SYSTEM::SET-SOURCE-TRANSFORM, and returns that call's result.
 */
package org.jallelix.lisp;

public final class jvm_861 extends CompiledPrimitive
{
    static final Symbol TAG_USED = Lisp.internInPackage("TAG-USED", "JVM");
    static final Symbol SET_SOURCE_TRANSFORM =
        Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    /**
     * Built once, when the class loads, and shared by every execute call.
     */
    static final LispObject TAG_USED_READ_TRANSFORM =
        new jvm_862();

    @Override
    public final LispObject execute()
    {
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM,
                                                  TAG_USED,
                                                  TAG_USED_READ_TRANSFORM);
    }

    public jvm_861()
    {
        super(Lisp.NIL, Lisp.NIL);
    }
}
