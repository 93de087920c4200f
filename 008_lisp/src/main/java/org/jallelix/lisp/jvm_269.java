/*
 * Registers the shared jvm_270 instance as the source transform for JVM::VAR-REF-VARIABLE with one
 * call to SYSTEM::SET-SOURCE-TRANSFORM, and returns that call's result.
 */
package org.jallelix.lisp;

// Installs the source transform for JVM::VAR-REF-VARIABLE.
public final class jvm_269 extends CompiledPrimitive
{
    private static final Symbol SET_SOURCE_TRANSFORM =
        Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    private static final Symbol VAR_REF_VARIABLE =
        Lisp.internInPackage("VAR-REF-VARIABLE", "JVM");
    /**
     * The transform is created once, when the class loads.
     */
    private static final LispObject TRANSFORM =
        new jvm_270();

    public jvm_269()
    {
        super(Lisp.NIL, Lisp.NIL);
    }

    public LispObject execute()
    {
        LispThread thread = LispThread.currentThread();
        return thread.execute( SET_SOURCE_TRANSFORM, 
                               VAR_REF_VARIABLE,
                               TRANSFORM );
    }
}
