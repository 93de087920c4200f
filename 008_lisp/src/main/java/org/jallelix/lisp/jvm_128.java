/*
 * Hands a jvm_129 expander to SET-SOURCE-TRANSFORM and returns what that call returns.
 */
package org.jallelix.lisp;

/**
 * Installs the source transform for COMPILAND-NEXT-RESOURCE.
 */
public final class jvm_128 extends CompiledPrimitive
{
  static final Symbol SET_SOURCE_TRANSFORM =
        Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    static final Symbol COMPILAND_NEXT_RESOURCE =
        Lisp.internInPackage("COMPILAND-NEXT-RESOURCE", "JVM");
    /**
     * Built once when the class initializes, so every execute call registers the same jvm_129
     * instance.
     */
    static final LispObject TRANSFORM =
            new jvm_129();

    public final LispObject execute()
    {
        final LispThread thread = LispThread.currentThread();
        return thread.execute(SET_SOURCE_TRANSFORM,
                              COMPILAND_NEXT_RESOURCE,
                              TRANSFORM);
    }

    public jvm_128()
    {
        super(Lisp.NIL, Lisp.NIL);
    }
}
