/*
 * Installs a reader for slot 8 of FCFS::HEADER as the global function of FCFS::HEADER-TREE-SIZE.
 * The reader comes from SYSTEM::MAKE-STRUCTURE-READER and is then handed to
 * SYSTEM::%SET-SYMBOL-FUNCTION, whose result execute returns.
 */
package org.jallelix.lisp;

public final class chunk_tree_tmpCYTP5ZY5_43 extends CompiledPrimitive {
    static final Symbol SET_SYMBOL_FUNCTION = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

    static final Symbol HEADER_TREE_SIZE = Lisp.internInPackage("HEADER-TREE-SIZE", "FCFS");

    static final Symbol MAKE_STRUCTURE_READER = Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");

    static final LispInteger READER_SIZE = Fixnum.constants[8];

    static final Symbol HEADER_SYM = Lisp.internInPackage("HEADER", "FCFS");

    @Override
    public final LispObject execute() {
        final LispThread thread = LispThread.currentThread();
        final Symbol obj = SET_SYMBOL_FUNCTION;
        final Symbol symbol = HEADER_TREE_SIZE;
        // The reader must exist before it can be installed, so this call runs first.
        final LispObject value = thread.execute(MAKE_STRUCTURE_READER, READER_SIZE, HEADER_SYM);
        thread._values = null;
        return thread.execute(obj, symbol, value);
    }


    public chunk_tree_tmpCYTP5ZY5_43() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
