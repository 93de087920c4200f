/*
 * Defines JVM::VARIABLE-REGISTER as a reader of slot 8 of JVM::VARIABLE-INFO. execute obtains a
 * reader function from SYSTEM::MAKE-STRUCTURE-READER, then installs it on the symbol with
 * SYSTEM::%SET-SYMBOL-FUNCTION and returns that call's result. The reader has to be built before
 * it can be installed, which fixes the call order.
 */
package org.jallelix.lisp;

public final class jvm_202 extends CompiledPrimitive
{
    static final Symbol SET_SYMBOL_FUNCTION_SYMBOL =
        Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
    static final Symbol VARIABLE_REGISTER_SYMBOL =
        Lisp.internInPackage("VARIABLE-REGISTER", "JVM");
    static final Symbol MAKE_STRUCTURE_READER_SYMBOL =
        Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");

    // Slot index of register in VARIABLE-INFO.
    static final LispInteger SLOT_INDEX = Fixnum.constants[8];
    static final Symbol VARIABLE_INFO_SYMBOL =
        Lisp.internInPackage("VARIABLE-INFO","JVM");

    @Override
    public final LispObject execute()
    {
        final LispThread thread = LispThread.currentThread();
        LispObject reader =
            thread.execute(MAKE_STRUCTURE_READER_SYMBOL,
                           SLOT_INDEX, VARIABLE_INFO_SYMBOL);
        // Clears multiple values left by building the reader before the install call runs.
        thread._values = null;
        return
            thread.execute(SET_SYMBOL_FUNCTION_SYMBOL,
                           VARIABLE_REGISTER_SYMBOL,
                           reader);
    }

    public jvm_202() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
