/*
 * Builds a reader function for slot 0 of the HEADER structure by calling
 * SYSTEM::MAKE-STRUCTURE-READER with the index and the type symbol. It then installs that reader
 * as the global function of FCFS::HEADER-TYPE through SYSTEM::%SET-SYMBOL-FUNCTION. The value of
 * that last call is what execute() returns.
 */
package org.jallelix.lisp;

// Installs the structure reader for HEADER-TYPE (slot 0).
public final class chunk_tree_tmpCYTP5ZY5_3 extends CompiledPrimitive
{
    static final Symbol SET_SYMBOL_FUNCTION =
        Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

    static final Symbol HEADER_TYPE =
        Lisp.internInPackage("HEADER-TYPE", "FCFS");

    static final Symbol MAKE_STRUCTURE_READER =
        Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");

    /**
     * This is index 0, the first HEADER slot; chunk_tree_tmpCYTP5ZY5_28 uses 5 for HEADER-DEPTH in
     * the same way.
     */
    static final LispInteger INDEX = Fixnum.constants[0];

    static final Symbol HEADER = Lisp.internInPackage("HEADER", "FCFS");

    public chunk_tree_tmpCYTP5ZY5_3()
    {
        super(Lisp.NIL, Lisp.NIL);
    }

    @Override
    public final LispObject execute()
    {
        LispThread thread = LispThread.currentThread();
        LispObject reader = thread.execute(MAKE_STRUCTURE_READER, INDEX,
                                           HEADER);
        // Resets the thread's multiple-value slot after making the reader, so the installation
        // call starts with no leftover values.
        thread._values = null;
        return thread.execute(SET_SYMBOL_FUNCTION, HEADER_TYPE, reader);
    }
}
