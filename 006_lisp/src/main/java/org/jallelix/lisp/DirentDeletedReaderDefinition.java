/*
 * Installs the global reader function for DIRENT-DELETED. MAKE-STRUCTURE-READER builds an accessor
 * for slot index 1 of the DIRENT structure, and %SET-SYMBOL-FUNCTION stores it on the symbol.
 * execute returns the result of that second call.
 */
package org.jallelix.lisp;

public final class DirentDeletedReaderDefinition extends CompiledPrimitive
{
    static final Symbol DIRENT;
    static final LispInteger ONE;
    static final Symbol MAKE_STRUCTURE_READER;
    static final Symbol DIRENT_DELETED;
    
    static {
        DIRENT_DELETED = Lisp.internInPackage("DIRENT-DELETED", "FCFS");
        MAKE_STRUCTURE_READER = Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
        ONE = Fixnum.constants[1];
        DIRENT = Lisp.internInPackage("DIRENT", "FCFS");
    }
    
    static final Symbol SET_SYMBOL_FUNCTION = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
    public final LispObject execute(){
        LispThread currentThread = LispThread.currentThread();
        Symbol SET_SYMBOL_FUNCTION = DirentDeletedReaderDefinition.SET_SYMBOL_FUNCTION;
        Symbol DIRENT_DELETED = DirentDeletedReaderDefinition.DIRENT_DELETED;
        // Index 1 must match the index that DirentDeletedReaderExpander and
        // DirentDeletedSetfExpander emit, so the function and the inlined forms touch the same
        // slot.
        LispObject execute  = currentThread.execute(MAKE_STRUCTURE_READER, ONE, DIRENT);
        // Drops extra return values from the reader construction so only the primary value is
        // passed on.
        currentThread._values = null;
        LispObject execute1  = currentThread.execute(SET_SYMBOL_FUNCTION , DIRENT_DELETED, execute);
        return execute1;
    }

    public DirentDeletedReaderDefinition() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
