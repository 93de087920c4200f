/*
 * Defines JVM::BLOCK-ID-VARIABLE as a reader of slot 8 of a JVM::BLOCK-NODE. MAKE-STRUCTURE-READER
 * builds the reader from the index and type name, and %SET-SYMBOL-FUNCTION then stores it as the
 * symbol's function, so the reader has to exist first. execute returns the result of the second
 * call.
 */
package org.jallelix.lisp;

public final class BlockIdVariableInstaller extends CompiledPrimitive {
    static final Symbol SET_SYMBOL_FUNCTION =
        Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
    
    static final Symbol MAKE_STRUCTURE_READER =
        Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
    
    static final Symbol BLOCK_ID_VARIABLE  =
        Lisp.internInPackage("BLOCK-ID-VARIABLE", "JVM");
    static final Symbol BLOCK_NODE   =
        Lisp.internInPackage("BLOCK-NODE", "JVM");
    static final LispInteger SLOT_INDEX = Fixnum.constants[8];
    
    @Override
    public final LispObject execute() {
        LispThread thread = LispThread.currentThread();        
        LispObject reader = thread.execute(MAKE_STRUCTURE_READER, SLOT_INDEX, BLOCK_NODE);
        // Clears values left by the first call before the second call runs.
        thread._values = null;
        return thread.execute(SET_SYMBOL_FUNCTION, BLOCK_ID_VARIABLE, reader);
    }

    public BlockIdVariableInstaller() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
