/*
 * Installs a structure reader as the function of JVM::TAG-USED-NON-LOCALLY. execute first builds a
 * reader for slot SLOT_INDEX of JVM::TAG with SYSTEM::MAKE-STRUCTURE-READER. It then clears the
 * thread's values and binds the reader with SYSTEM::%SET-SYMBOL-FUNCTION, returning that result.
 */
package org.jallelix.lisp;

public final class jvm_865 extends CompiledPrimitive
{
    static final Symbol SET_SYMBOL_FUNCTION =
        Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
    static final Symbol TAG_USED_NON_LOCALLY =
        Lisp.internInPackage("TAG-USED-NON-LOCALLY", "JVM");
    static final Symbol MAKE_STRUCTURE_READER =
        Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
    /**
     * Fixnum.constants[5], the same slot that the jvm_867 expansion reads.
     */
    static final LispInteger SLOT_INDEX = Fixnum.constants[5];
    static final Symbol TAG = Lisp.internInPackage("TAG", "JVM");

    @Override
    public final LispObject execute()
    {
        final LispThread thread = LispThread.currentThread();
        LispObject reader = thread.execute(MAKE_STRUCTURE_READER,
                                           SLOT_INDEX, TAG);
        // Clears the values from the reader call before the next call runs.
        thread.clearValues();
        return thread.execute(SET_SYMBOL_FUNCTION, TAG_USED_NON_LOCALLY,
                              reader);
    }

    public jvm_865()
    {
        super(Lisp.NIL, Lisp.NIL);
    }
}
