/*
 * Builds a structure slot reader for JVM::VAR-REF at index 0 through
 * SYSTEM::MAKE-STRUCTURE-READER. It installs that reader as the global function of
 * JVM::VAR-REF-VARIABLE with SYSTEM::%SET-SYMBOL-FUNCTION, and returns the result of the
 * installing call.
 */
package org.jallelix.lisp;

// Installs the structure reader JVM::VAR-REF-VARIABLE for VAR-REF.
public final class jvm_268 extends CompiledPrimitive
{
    private static final Symbol SET_SYMBOL_FUNCTION =
        Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
    private static final Symbol VAR_REF_VARIABLE =
        Lisp.internInPackage("VAR-REF-VARIABLE", "JVM");
    private static final Symbol MAKE_STRUCTURE_READER =
        Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
    /**
     * Index 0 is the slot where MAKE-VAR-REF stores the variable.
     */
    private static final LispInteger INDEX_ZERO =
        Fixnum.constants[0];
    private static final Symbol VAR_REF =
        Lisp.internInPackage("VAR-REF", "JVM");

    public jvm_268()
    {
        super(Lisp.NIL, Lisp.NIL);
    }

    public LispObject execute()
    {
        final LispThread thread = LispThread.currentThread();

        final LispObject reader =
            thread.execute( MAKE_STRUCTURE_READER, INDEX_ZERO, VAR_REF );
        // Clears the thread's recorded multiple values from the reader call before the installing
        // call.
        thread._values = null;
        return thread.execute( SET_SYMBOL_FUNCTION, 
                               VAR_REF_VARIABLE,
                               reader );
    }
}
