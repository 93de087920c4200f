/*
 * Makes a reader for slot SLOT_INDEX of BLOCK-NODE with MAKE-STRUCTURE-READER, then installs it as
 * the global function of BLOCK-EXIT through %SET-SYMBOL-FUNCTION.
 */
package org.jallelix.lisp;

public final class jvm_463 extends CompiledPrimitive
{
    static final Symbol SET_SYMBOL_FUNCTION = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
    static final Symbol BLOCK_EXIT = Lisp.internInPackage("BLOCK-EXIT", "JVM");
    static final Symbol MAKE_STRUCTURE_READER = Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
    /**
     * Must match the index in the BLOCK-EXIT read and setter transforms, so every access path uses
     * one slot.
     */
    static final LispInteger SLOT_INDEX = Fixnum.constants[5];
    static final Symbol BLOCK_NODE = Lisp.internInPackage("BLOCK-NODE", "JVM");

    @Override
    public LispObject execute()
    {
        final LispThread thread = LispThread.currentThread();
        final LispObject reader = thread.execute(MAKE_STRUCTURE_READER, SLOT_INDEX, BLOCK_NODE);
        thread._values = null;
        return thread.execute(SET_SYMBOL_FUNCTION, BLOCK_EXIT, reader);
    }

    public jvm_463()
    {
        super(Lisp.NIL, Lisp.NIL);
    }
}
