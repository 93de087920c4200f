/*
 * Makes a slot reader with MAKE-STRUCTURE-READER for slot SLOT_INDEX of BLOCK-NODE, then installs
 * it as the global function of BLOCK-NAME through %SET-SYMBOL-FUNCTION.
 */
package org.jallelix.lisp;

public final class jvm_458 extends CompiledPrimitive
{
    static final Symbol SET_SYMBOL_FUNCTION = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
    static final Symbol BLOCK_NAME = Lisp.internInPackage("BLOCK-NAME", "JVM");
    static final Symbol MAKE_STRUCTURE_READER = Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
    /**
     * The BLOCK-NAME source transform uses the same index, so calls to the function and inline
     * expansions read the same slot.
     */
    static final LispInteger SLOT_INDEX = Fixnum.constants[4];
    static final Symbol BLOCK_NODE = Lisp.internInPackage("BLOCK-NODE", "JVM");

    @Override
    public LispObject execute()
    {
        final LispThread thread = LispThread.currentThread();
        final LispObject reader = thread.execute(MAKE_STRUCTURE_READER, SLOT_INDEX, BLOCK_NODE);
        thread._values = null;
        return thread.execute(SET_SYMBOL_FUNCTION, BLOCK_NAME, reader);
    }

    public jvm_458()
    {
        super(Lisp.NIL, Lisp.NIL);
    }
}
