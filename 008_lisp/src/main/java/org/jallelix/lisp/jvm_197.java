/*
 * Defines JVM::VARIABLE-SPECIAL-P as a reader of slot 7 of JVM::VARIABLE-INFO. execute first asks
 * SYSTEM::MAKE-STRUCTURE-READER for a reader function, then installs it on the symbol with
 * SYSTEM::%SET-SYMBOL-FUNCTION and returns that call's result. The reader must exist before it can
 * be installed, so the two calls run in this order.
 */
package org.jallelix.lisp;

public final class jvm_197 extends CompiledPrimitive
{
    static final Symbol SET_SYMBOL_FUNCTION_SYMBOL = 
        Lisp.internInPackage("%SET-SYMBOL-FUNCTION","SYSTEM");
    static final Symbol VARIABLE_SPECIAL_P_SYMBOL =
        Lisp.internInPackage("VARIABLE-SPECIAL-P", "JVM");
    static final Symbol MAKE_STRUCTURE_READER_SYMBOL = 
        Lisp.internInPackage("MAKE-STRUCTURE-READER","SYSTEM");

    // Slot index of "special-p".
    static final LispInteger SLOT_INDEX = Fixnum.constants[7];
    static final Symbol VARIABLE_INFO_SYMBOL =
        Lisp.internInPackage("VARIABLE-INFO","JVM");

    @Override
    public final LispObject execute()
    {
        final LispThread thread = LispThread.currentThread();
        LispObject reader =
            thread.execute(MAKE_STRUCTURE_READER_SYMBOL,
                           SLOT_INDEX, VARIABLE_INFO_SYMBOL);
        // Clears multiple values left by the reader construction before the install call.
        thread._values = null;
        return
            thread.execute(SET_SYMBOL_FUNCTION_SYMBOL,
                           VARIABLE_SPECIAL_P_SYMBOL,
                           reader);
    }
    public jvm_197() {
        super(Lisp.NIL,Lisp.NIL);
    }
}
