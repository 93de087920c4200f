/*
 * Registers the shared jvm_259 instance as the source transform for JVM::VARIABLE-BLOCK with one
 * call to SYSTEM::SET-SOURCE-TRANSFORM, and returns that call's result.
 */
package org.jallelix.lisp;

// Installs the source transform for JVM::VARIABLE-BLOCK.
public final class jvm_258 extends CompiledPrimitive
{
    private static final Symbol SET_SOURCE_TRANSFORM =
        Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    private static final Symbol VARIABLE_BLOCK =
        Lisp.internInPackage("VARIABLE-BLOCK", "JVM");
    /**
     * One transform object is made when the class loads and is reused by every call to execute.
     */
    private static final LispObject TRANSFORM =
        new jvm_259();

    public jvm_258()
    {
        super(Lisp.NIL, Lisp.NIL);
    }

    public LispObject execute()
    {
        LispThread thread = LispThread.currentThread();
        return thread.execute( SET_SOURCE_TRANSFORM, 
                               VARIABLE_BLOCK,
                               TRANSFORM );
    }
}
