/*
 * Takes no arguments and does one setup step. MAKE-STRUCTURE-READER builds a reader from the index
 * 0 and the CHUNK type, %SET-SYMBOL-FUNCTION stores it, and the result of that call is returned.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

/**
 * Installs a structure reader for slot 0 of CHUNK as the
 * function of CHUNK-HASH.
 */
public final class chunk_tmpDEDNNFIW_3 extends CompiledPrimitive {
    
    final static Symbol SET_SYMBOL_FUNCTION =
        Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
    final static Symbol CHUNK_HASH = 
        Lisp.internInPackage("CHUNK-HASH", "FCFS");
    final static Symbol MAKE_STRUCTURE_READER = 
        Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
    /**
     * Fixnum.constants[0] supplies the index 0 as a Lisp integer, the slot number the reader is
     * built for.
     */
    final static LispInteger FIRST_FIXNUM = Fixnum.constants[0];
    final static Symbol CHUNK = Lisp.internInPackage("CHUNK", "FCFS");
    
    public chunk_tmpDEDNNFIW_3() {
        // Passes NIL for both superclass arguments, unlike the other chunk primitives, which pass
        // a function symbol and a lambda list.
        super(NIL, NIL);
    }

    @Override
    public LispObject execute() {
        final LispThread thread = LispThread.currentThread();
        final Symbol set_symbol_function = SET_SYMBOL_FUNCTION;
        final Symbol chunk_hash = CHUNK_HASH;
        final LispObject flet = thread.execute(MAKE_STRUCTURE_READER, FIRST_FIXNUM, CHUNK);
        return thread.execute(set_symbol_function, chunk_hash, flet);
    }
}
