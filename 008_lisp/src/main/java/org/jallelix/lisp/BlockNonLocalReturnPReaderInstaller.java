/*
 * Defines JVM::BLOCK-NON-LOCAL-RETURN-P as a reader of slot 7 of a JVM::BLOCK-NODE.
 * MAKE-STRUCTURE-READER builds the reader from the index and type, and %SET-SYMBOL-FUNCTION
 * installs it afterwards. The values left by the first call are cleared in between. Index 7
 * matches BlockNonLocalReturnPTransform and its setf counterpart.
 */
package org.jallelix.lisp;

public final class BlockNonLocalReturnPReaderInstaller extends CompiledPrimitive {
    static final Symbol SET_SYMBOL_FUNCTION =
        Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
    
    static final Symbol MAKE_STRUCTURE_READER =
        Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
    
    static final Symbol BLOCK_NON_LOCAL_RETURN_P  =
        Lisp.internInPackage("BLOCK-NON-LOCAL-RETURN-P", "JVM");
    static final Symbol BLOCK_NODE   =
        Lisp.internInPackage("BLOCK-NODE", "JVM");
    static final LispInteger SLOT_INDEX = Fixnum.constants[7];
    
    @Override
    public final LispObject execute() {
        LispThread thread = LispThread.currentThread();        
        LispObject reader = thread.execute(MAKE_STRUCTURE_READER, SLOT_INDEX, BLOCK_NODE);
        thread._values = null;
        return thread.execute(SET_SYMBOL_FUNCTION, BLOCK_NON_LOCAL_RETURN_P, reader);
    }

    public BlockNonLocalReturnPReaderInstaller() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
