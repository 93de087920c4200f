/*
 * Builds a structure reader for slot 4 of TAGBODY-NODE and installs it as the global function
 * TAGBODY-NON-LOCAL-GO-P. It returns whatever %SET-SYMBOL-FUNCTION returns.
 */
package org.jallelix.lisp;

public final class jvm_397 extends CompiledPrimitive
{
    static final Symbol SET_SYMBOL_FUNCTION_SYMBOL = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
    static final Symbol TAGBODY_NON_LOCAL_GO_P_SYMBOL = Lisp.internInPackage("TAGBODY-NON-LOCAL-GO-P", "JVM");
    static final Symbol MAKE_STRUCTURE_READER_SYMBOL = Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
    /**
     * This is the same slot 4 that the read transform in jvm_399 and the setf transform in jvm_401
     * use.
     */
    static final LispInteger SLOT_INDEX = Fixnum.constants[4];
    static final Symbol TAGBODY_NODE_SYMBOL = Lisp.internInPackage("TAGBODY-NODE", "JVM");

    public jvm_397()
    {
        super(Lisp.NIL,
                Lisp.NIL);
    }

    @Override
    public final LispObject execute()
    {
        final LispThread thread = LispThread.currentThread();
        final Symbol setSymbolFunction = SET_SYMBOL_FUNCTION_SYMBOL;
        final Symbol name = TAGBODY_NON_LOCAL_GO_P_SYMBOL;
        final LispObject reader = thread.execute(MAKE_STRUCTURE_READER_SYMBOL, SLOT_INDEX, TAGBODY_NODE_SYMBOL);
        // Drops multiple values from MAKE-STRUCTURE-READER before the final call, so only
        // %SET-SYMBOL-FUNCTION's result reaches the caller.
        thread._values = null;
        return thread.execute(setSymbolFunction, name, reader);
    }
}
