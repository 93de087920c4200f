/*
 * Binds %%%%.KERNEL.LIMITER-COUNT to a reader that MAKE-STRUCTURE-READER builds for slot index 2
 * of KERNEL structures, then returns whatever %SET-SYMBOL-FUNCTION returns. Index 2 matches the
 * STRUCTURE-REF expansion that the source transform for this symbol compiles inline, so called and
 * inlined reads use the same slot.
 */
package org.jallelix.lisp;

public final class classes_tmp1UPNPHSI_109 extends CompiledPrimitive
{
    public classes_tmp1UPNPHSI_109()
    {
        super(Lisp.NIL, Lisp.NIL);
    }

    @Override
    public LispObject execute() {
        final LispThread thread = LispThread.currentThread();
        final LispObject reader = thread.execute(MAKE_STRUCTURE_READER,
                                                 TWO,
                                                 KERNEL_SYMBOL);
        // Clears the multiple values left by the reader call before the second call runs.
        thread._values = null;
        return thread.execute(SET_SYMBOL_FUNCTION,
                              LIMITER_COUNT_SYMBOL,
                              reader);
    }

    static final Symbol SET_SYMBOL_FUNCTION =
        Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
    static final Symbol LIMITER_COUNT_SYMBOL =
        Lisp.internInPackage("%%%%.KERNEL.LIMITER-COUNT", "LPARALLEL.KERNEL");
    static final Symbol MAKE_STRUCTURE_READER =
        Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
    static final LispInteger TWO = Fixnum.constants[2];
    static final Symbol KERNEL_SYMBOL =
        Lisp.internInPackage("KERNEL", "LPARALLEL.KERNEL");
}
