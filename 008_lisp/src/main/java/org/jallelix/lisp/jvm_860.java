/*
 * Installs a structure reader as the function of JVM::TAG-USED. execute asks
 * SYSTEM::MAKE-STRUCTURE-READER for a reader of slot SLOT_INDEX of JVM::TAG. It then clears the
 * thread's values and stores the reader with SYSTEM::%SET-SYMBOL-FUNCTION, returning that call's
 * result.
 */
package org.jallelix.lisp;

public final class jvm_860 extends CompiledPrimitive
{
    static final Symbol SET_SYMBOL_FUNCTION =
        Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
    static final Symbol TAG_USED = Lisp.internInPackage("TAG-USED", "JVM");
    static final Symbol MAKE_STRUCTURE_READER =
        Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
    /**
     * Must stay the same Fixnum.constants[4] that jvm_862 and jvm_864 use, so the installed
     * function and both TAG-USED expansions touch one slot.
     */
    static final LispInteger SLOT_INDEX = Fixnum.constants[4];
    static final Symbol TAG = Lisp.internInPackage("TAG", "JVM");

    @Override
    public final LispObject execute()
    {
        final LispThread thread = LispThread.currentThread();
        LispObject reader = thread.execute(MAKE_STRUCTURE_READER, SLOT_INDEX,
                                           TAG);
        // Clears the values from the reader call before the next call runs.
        thread.clearValues();
        return thread.execute(SET_SYMBOL_FUNCTION, TAG_USED, reader);
    }

    public jvm_860()
    {
        super(Lisp.NIL, Lisp.NIL);
    }
}
