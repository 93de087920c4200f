/*
 * Registers the shared jvm_28 instance as the source transform for JVM::ABCL-CLASS-FILE-INTERFACES
 * with one call to SYSTEM::SET-SOURCE-TRANSFORM, and returns the value of that call.
 */
package org.jallelix.lisp;

// Installs the source transform for JVM::ABCL-CLASS-FILE-INTERFACES.
public final class jvm_27 extends CompiledPrimitive
{
    private static final Symbol SET_SOURCE_TRANSFORM =
        Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    private static final Symbol ABCL_CLASS_FILE_INTERFACES =
        Lisp.internInPackage("ABCL-CLASS-FILE-INTERFACES", "JVM");
    /**
     * Created once when the class loads and reused by every call to execute.
     */
    private static final LispObject TRANSFORM =
        new jvm_28();

    public jvm_27()
    {
        super(Lisp.NIL, Lisp.NIL);
    }

    public LispObject execute()
    {
        LispThread thread = LispThread.currentThread();
        return thread.execute( SET_SOURCE_TRANSFORM, 
                               ABCL_CLASS_FILE_INTERFACES,
                               TRANSFORM );
    }
}
