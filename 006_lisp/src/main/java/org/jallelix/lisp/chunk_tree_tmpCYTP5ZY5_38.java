/*
 * Installs a structure slot reader as the global function of FCFS::HEADER-METADATA-SIZE.
 * SYSTEM::MAKE-STRUCTURE-READER is called with slot index 7 and type FCFS::HEADER, and its result
 * goes to SYSTEM::%SET-SYMBOL-FUNCTION, whose return value execute returns.
 */
package org.jallelix.lisp;

public final class chunk_tree_tmpCYTP5ZY5_38 extends CompiledPrimitive {
    static final Symbol SET_SYMBOL_FUNCTION = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

    static final Symbol HEADER_METADATA_SIZE = Lisp.internInPackage("HEADER-METADATA-SIZE", "FCFS");

    static final Symbol MAKE_STRUCTURE_READER = Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");

    static final LispInteger READER_SIZE = Fixnum.constants[7];

    static final Symbol HEADER_SYM = Lisp.internInPackage("HEADER", "FCFS");

    @Override
    public final LispObject execute() {
        final LispThread thread = LispThread.currentThread();
        final Symbol obj = SET_SYMBOL_FUNCTION;
        final Symbol symbol = HEADER_METADATA_SIZE;
        final LispObject value = thread.execute(MAKE_STRUCTURE_READER, READER_SIZE, HEADER_SYM);
        // Drops the multiple values left by the reader call before the final call runs.
        thread._values = null;
        return thread.execute(obj, symbol, value);
    }


    public chunk_tree_tmpCYTP5ZY5_38() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
