/*
 * Builds a structure slot reader for the type JVM::ABCL-CLASS-FILE at index 4 through
 * SYSTEM::MAKE-STRUCTURE-READER. It installs that reader as the global function of
 * JVM::ABCL-CLASS-FILE-INTERFACES with SYSTEM::%SET-SYMBOL-FUNCTION, and returns the result of the
 * installing call.
 */
package org.jallelix.lisp;

// Installs the structure reader JVM::ABCL-CLASS-FILE-INTERFACES for ABCL-CLASS-FILE.
public final class jvm_26 extends CompiledPrimitive
{
    private static final Symbol SET_SYMBOL_FUNCTION =
        Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
    private static final Symbol ABCL_CLASS_FILE_INTERFACES =
        Lisp.internInPackage("ABCL-CLASS-FILE-INTERFACES", "JVM");
    private static final Symbol MAKE_STRUCTURE_READER =
        Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
    /**
     * Index 4 selects which slot of an ABCL-CLASS-FILE instance the installed function returns.
     */
    private static final LispInteger READER_INDEX =
        Fixnum.constants[4];
    private static final Symbol ABCL_CLASS_FILE =
        Lisp.internInPackage("ABCL-CLASS-FILE", "JVM");

    public jvm_26()
    {
        super(Lisp.NIL, Lisp.NIL);
    }

    public LispObject execute()
    {
        LispThread thread = LispThread.currentThread();
        LispObject reader = thread.execute( MAKE_STRUCTURE_READER,
                                            READER_INDEX, ABCL_CLASS_FILE );
        // Clears the thread's recorded multiple values from the reader call before the next call
        // runs.
        thread._values = null;
        return thread.execute( SET_SYMBOL_FUNCTION, ABCL_CLASS_FILE_INTERFACES,
                               reader );
    }
}
