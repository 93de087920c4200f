/*
 * Builds a reader for slot 6 of the HEADER structure through SYSTEM::MAKE-STRUCTURE-READER, then
 * makes it the global function of FCFS::HEADER-ENTITY+METADATA-SIZE through
 * SYSTEM::%SET-SYMBOL-FUNCTION. The result of that second call is returned. The symbol name keeps
 * its plus sign, so the Java field name differs from the Lisp name.
 */
package org.jallelix.lisp;

// Installs the structure reader for HEADER-ENTITY+METADATA-SIZE (slot 6).
public final class chunk_tree_tmpCYTP5ZY5_33 extends CompiledPrimitive
{
    static final Symbol SET_SYMBOL_FUNCTION =
        Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

    static final Symbol HEADER_ENTITY_METADATA_SIZE =
        Lisp.internInPackage("HEADER-ENTITY+METADATA-SIZE", "FCFS");

    static final Symbol MAKE_STRUCTURE_READER =
        Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");

    /**
     * This is slot 6; the source transform in chunk_tree_tmpCYTP5ZY5_35 reads the same index.
     */
    static final LispInteger INDEX = Fixnum.constants[6];

    static final Symbol HEADER = Lisp.internInPackage("HEADER", "FCFS");

    public chunk_tree_tmpCYTP5ZY5_33()
    {
        super(Lisp.NIL, Lisp.NIL);
    }

    @Override
    public final LispObject execute()
    {
        LispThread thread = LispThread.currentThread();
        LispObject reader = thread.execute(MAKE_STRUCTURE_READER, INDEX,
                                           HEADER);
        // Resets the thread's multiple-value slot after making the reader, so no leftover values
        // reach the installation call.
        thread._values = null;
        return thread.execute(SET_SYMBOL_FUNCTION,
                              HEADER_ENTITY_METADATA_SIZE,
                              reader);
    }
}
