/*
 * Passes the symbol COMPILAND-ARGUMENT-REGISTER and a jvm_134 expander to SET-SOURCE-TRANSFORM and
 * returns that call's result.
 */
package org.jallelix.lisp;

/**
 * Installs the source transform for COMPILAND-ARGUMENT-REGISTER.
 */
public final class jvm_133 extends CompiledPrimitive
{
  static final Symbol SET_SOURCE_TRANSFORM =
        Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    static final Symbol COMPILAND_ARGUMENT_REGISTER =
        Lisp.internInPackage("COMPILAND-ARGUMENT-REGISTER", "JVM");
    /**
     * Created once at class initialization, so repeated execute calls register one shared jvm_134
     * instance and no new expander is made per call.
     */
    static final LispObject TRANSFORM =
            new jvm_134();

    public final LispObject execute()
    {
        final LispThread thread = LispThread.currentThread();
        return thread.execute(SET_SOURCE_TRANSFORM,
                              COMPILAND_ARGUMENT_REGISTER,
                              TRANSFORM);
    }

    public jvm_133()
    {
        super(Lisp.NIL, Lisp.NIL);
    }
}
