/*
 * Makes a reader for slot SLOT_INDEX of BLOCK-NODE, then binds it as the global function of
 * BLOCK-TARGET through %SET-SYMBOL-FUNCTION.
 */
package org.jallelix.lisp;

public final class jvm_468 extends CompiledPrimitive
{
    static final Symbol SET_SYMBOL_FUNCTION = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
    static final Symbol BLOCK_TARGET = Lisp.internInPackage("BLOCK-TARGET", "JVM");
    static final Symbol MAKE_STRUCTURE_READER = Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
    /**
     * Uses a different slot from the BLOCK-NAME and BLOCK-EXIT readers, so the three accessors
     * read separate fields of a BLOCK-NODE.
     */
    static final LispInteger SLOT_INDEX = Fixnum.constants[6];
    static final Symbol BLOCK_NODE = Lisp.internInPackage("BLOCK-NODE", "JVM");
    
    @Override
    public LispObject execute()
    {
        final LispThread thread = LispThread.currentThread();
        final LispObject reader = thread.execute(MAKE_STRUCTURE_READER, SLOT_INDEX, BLOCK_NODE);
        thread._values = null;
        return thread.execute(SET_SYMBOL_FUNCTION, BLOCK_TARGET, reader);
    }

    public jvm_468()
    {
        super(Lisp.NIL, Lisp.NIL);
    }
}
