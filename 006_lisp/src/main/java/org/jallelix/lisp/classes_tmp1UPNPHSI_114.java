/*
 * Binds %%%%.KERNEL.SCHEDULER to a reader that MAKE-STRUCTURE-READER builds for slot index 3 of
 * KERNEL structures, and returns the result of %SET-SYMBOL-FUNCTION. Index 3 is the same slot that
 * the scheduler source transforms read and write inline.
 */
package org.jallelix.lisp;

public final class classes_tmp1UPNPHSI_114 extends CompiledPrimitive
{
    public classes_tmp1UPNPHSI_114()
    {
        super(Lisp.NIL, Lisp.NIL);
    }

    @Override
    public LispObject execute() {
        final LispThread thread = LispThread.currentThread();
        final LispObject reader = thread.execute(MAKE_STRUCTURE_READER,
                                                 THREE,
                                                 KERNEL_SYMBOL);
        // Clears the multiple values left by the reader call before the function is installed.
        thread._values = null;
        return thread.execute(SET_SYMBOL_FUNCTION,
                              SCHEDULER_SLOT,
                              reader);
    }

    static final Symbol SET_SYMBOL_FUNCTION =
        Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
    static final Symbol SCHEDULER_SLOT =
        Lisp.internInPackage("%%%%.KERNEL.SCHEDULER", "LPARALLEL.KERNEL");
    static final Symbol MAKE_STRUCTURE_READER =
        Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
    static final LispInteger THREE = Fixnum.constants[3];
    static final Symbol KERNEL_SYMBOL =
        Lisp.internInPackage("KERNEL", "LPARALLEL.KERNEL");
}
