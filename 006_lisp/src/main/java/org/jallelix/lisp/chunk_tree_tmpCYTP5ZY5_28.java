/*
 * Builds a reader function for slot 5 of the HEADER structure by calling
 * SYSTEM::MAKE-STRUCTURE-READER with the index and the type symbol. It then installs that reader
 * as the global function of FCFS::HEADER-DEPTH through SYSTEM::%SET-SYMBOL-FUNCTION. Whatever that
 * call returns is returned from execute().
 */
package org.jallelix.lisp;

// Installs the structure reader for HEADER-DEPTH (slot 5).
public final class chunk_tree_tmpCYTP5ZY5_28 extends CompiledPrimitive
{
    static final Symbol SET_SYMBOL_FUNCTION =
        Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

    static final Symbol HEADER_DEPTH =
        Lisp.internInPackage("HEADER-DEPTH", "FCFS");

    static final Symbol MAKE_STRUCTURE_READER =
        Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");

    static final LispInteger INDEX = Fixnum.constants[5];

    static final Symbol HEADER = Lisp.internInPackage("HEADER", "FCFS");

    public chunk_tree_tmpCYTP5ZY5_28()
    {
        super(Lisp.NIL, Lisp.NIL);
    }

    @Override
    public final LispObject execute()
    {
        LispThread thread = LispThread.currentThread();
        LispObject reader = thread.execute(MAKE_STRUCTURE_READER, INDEX,
                                           HEADER);
        // Resets the thread's multiple-value slot between the two calls, so values from making the
        // reader do not carry over into the installation step.
        thread._values = null;
        return thread.execute(SET_SYMBOL_FUNCTION, HEADER_DEPTH, reader);
    }
}
