/*
 * Defines the global function DIRENT-NAMELEN as a reader for slot index 2 of DIRENT.
 * MAKE-STRUCTURE-READER builds the reader and %SET-SYMBOL-FUNCTION stores it; execute returns the
 * second call's result.
 */
package org.jallelix.lisp;

public final class DirentNamelenReaderDefinition extends CompiledPrimitive
{
    static final Symbol DIRENT;
    static final LispInteger TWO;
    static final Symbol MAKE_STRUCTURE_READER;
    static final Symbol DIRENT_NAMELEN;
    
    static {
        DIRENT_NAMELEN = Lisp.internInPackage("DIRENT-NAMELEN", "FCFS");
        MAKE_STRUCTURE_READER = Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
        TWO = Fixnum.constants[2];
        DIRENT = Lisp.internInPackage("DIRENT", "FCFS");
    }
    static final Symbol SET_SYMBOL_FUNCTION = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
    public LispObject execute() {
        final LispThread currentThread = LispThread.currentThread();
        Symbol SET_SYMBOL_FUNCTION  = DirentNamelenReaderDefinition.SET_SYMBOL_FUNCTION;
        Symbol DIRENT_NAMELEN = DirentNamelenReaderDefinition.DIRENT_NAMELEN;
        // Index 2 matches the slot that DirentNamelenReaderExpander and DirentNamelenSetfExpander
        // use, so all three access the same field.
        LispObject execute = currentThread.execute(MAKE_STRUCTURE_READER, TWO, DIRENT);
        // Keeps only the primary value of the reader construction before it is passed on.
        currentThread._values = null;
        LispObject execute1 = currentThread.execute(SET_SYMBOL_FUNCTION , DIRENT_NAMELEN, execute);
        return execute1;
    }

    public DirentNamelenReaderDefinition() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
