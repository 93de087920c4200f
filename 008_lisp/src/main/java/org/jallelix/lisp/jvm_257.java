/*
 * Builds a structure slot reader for the type JVM::VARIABLE-INFO at index 19 by calling
 * SYSTEM::MAKE-STRUCTURE-READER. It then installs that reader as the global function of
 * JVM::VARIABLE-BLOCK through SYSTEM::%SET-SYMBOL-FUNCTION, and returns whatever that second call
 * returns.
 */
package org.jallelix.lisp;

// Installs the structure reader JVM::VARIABLE-BLOCK for VARIABLE-INFO.
public final class jvm_257 extends CompiledPrimitive
{
    private static final Symbol SET_SYMBOL_FUNCTION =
        Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
    private static final Symbol VARIABLE_BLOCK =
        Lisp.internInPackage("VARIABLE-BLOCK", "JVM");
    private static final Symbol MAKE_STRUCTURE_READER =
        Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
    /**
     * Index 19 is the same slot that the VARIABLE-BLOCK source transforms read and write, so
     * function calls and rewritten forms reach one slot.
     */
    private static final LispInteger READER_INDEX =
        Fixnum.constants[19];
    private static final Symbol VARIABLE_INFO =
        Lisp.internInPackage("VARIABLE-INFO", "JVM");

    public jvm_257()
    {
        super(Lisp.NIL, Lisp.NIL);
    }

    public LispObject execute()
    {
        LispThread thread = LispThread.currentThread();
        LispObject reader = thread.execute( MAKE_STRUCTURE_READER,
                                            READER_INDEX, VARIABLE_INFO );
        // Drops any multiple values recorded on the thread by the reader call before the
        // installing call runs.
        thread._values = null;
        return thread.execute( SET_SYMBOL_FUNCTION, 
                               VARIABLE_BLOCK,
                               reader );
    }
}
