/*
 * Builds a structure reader for slot 5 of TAGBODY-NODE and installs it as the global function
 * TAGBODY-TAGS. The result of %SET-SYMBOL-FUNCTION is returned.
 */
package org.jallelix.lisp;

public final class jvm_402 extends CompiledPrimitive
{
    static final Symbol SET_SYMBOL_FUNCTION_SYMBOL = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
    static final Symbol TAGBODY_TAGS_SYMBOL = Lisp.internInPackage("TAGBODY-TAGS", "JVM");
    static final Symbol MAKE_STRUCTURE_READER_SYMBOL = Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
    /**
     * This is the same slot 5 that the source transform in jvm_404 reads.
     */
    static final LispInteger SLOT_INDEX = Fixnum.constants[5];
    static final Symbol TAGBODY_NODE_SYMBOL = Lisp.internInPackage("TAGBODY-NODE", "JVM");

    public jvm_402()
    {
        super(Lisp.NIL,
                Lisp.NIL);
    }

    @Override
    public final LispObject execute()
    {
        final LispThread thread = LispThread.currentThread();
        final Symbol setSymbolFunction = SET_SYMBOL_FUNCTION_SYMBOL;
        final Symbol name = TAGBODY_TAGS_SYMBOL;
        final LispObject reader = thread.execute(MAKE_STRUCTURE_READER_SYMBOL, SLOT_INDEX, TAGBODY_NODE_SYMBOL);
        // Discards multiple values from MAKE-STRUCTURE-READER, so only %SET-SYMBOL-FUNCTION's
        // result reaches the caller.
        thread._values = null;
        return thread.execute(setSymbolFunction, name, reader);
    }
}
