/*
 * Registers the shared jvm_261 instance as the source transform for the setter name (SETF
 * VARIABLE-BLOCK) with one call to SYSTEM::SET-SOURCE-TRANSFORM.
 */
package org.jallelix.lisp;

// Installs the source transform for (SETF VARIABLE-BLOCK).
public final class jvm_260 extends CompiledPrimitive
{
    private static final Symbol SET_SOURCE_TRANSFORM =
        Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    /**
     * The key is a two-element list read from text when the class loads, not a symbol, because it
     * names a setf function.
     */
    private static final LispObject SETF_VARIABLE_BLOCK =
        Lisp.readObjectFromString("(SETF VARIABLE-BLOCK)");
    private static final LispObject TRANSFORM =
        new jvm_261();

    public jvm_260()
    {
        super(Lisp.NIL, Lisp.NIL);
    }

    public LispObject execute()
    {
        LispThread thread = LispThread.currentThread();
        return thread.execute
            ( SET_SOURCE_TRANSFORM, SETF_VARIABLE_BLOCK, TRANSFORM );
    }
}
