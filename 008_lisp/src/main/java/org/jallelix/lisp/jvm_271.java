/*
 * Registers the shared jvm_272 instance as the source transform for the setter name (SETF
 * VAR-REF-VARIABLE) with one call to SYSTEM::SET-SOURCE-TRANSFORM.
 */
package org.jallelix.lisp;

// Installs the source transform for (SETF VAR-REF-VARIABLE).
public final class jvm_271 extends CompiledPrimitive
{
    private static final Symbol SET_SOURCE_TRANSFORM =
        Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    /**
     * The key is a list read from text when the class loads, since a setf function name is a list
     * and not a symbol.
     */
    private static final LispObject SETF_VAR_REF_VARIABLE =
        Lisp.readObjectFromString("(SETF VAR-REF-VARIABLE)");
    private static final LispObject TRANSFORM =
        new jvm_272();

    public jvm_271()
    {
        super(Lisp.NIL, Lisp.NIL);
    }

    public LispObject execute()
    {
        LispThread thread = LispThread.currentThread();
        return thread.execute( SET_SOURCE_TRANSFORM, 
                               SETF_VAR_REF_VARIABLE,
                               TRANSFORM );
    }
}
