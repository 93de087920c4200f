/*
 * Binds %%%%.KERNEL.WORKERS to a reader that MAKE-STRUCTURE-READER builds for slot index 4 of
 * KERNEL structures, returning the result of %SET-SYMBOL-FUNCTION. Each KERNEL accessor in this
 * group passes its own slot index to the same call pattern: 2 for limiter count, 3 for scheduler
 * and 4 here.
 */
package org.jallelix.lisp;

public final class classes_tmp1UPNPHSI_119 extends CompiledPrimitive
{
    public classes_tmp1UPNPHSI_119()
    {
        super(Lisp.NIL, Lisp.NIL);
    }

    @Override
    public LispObject execute() {
        final LispThread thread = LispThread.currentThread();
        final LispObject reader = thread.execute(MAKE_STRUCTURE_READER,
                                                 FOUR,
                                                 KERNEL_SYMBOL);
        // Clears the multiple values from the reader call before the function is installed.
        thread._values = null;
        return thread.execute(SET_SYMBOL_FUNCTION,
                              WORKERS_SLOT,
                              reader);
    }

    static final Symbol SET_SYMBOL_FUNCTION =
        Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
    static final Symbol WORKERS_SLOT =
        Lisp.internInPackage("%%%%.KERNEL.WORKERS", "LPARALLEL.KERNEL");
    static final Symbol MAKE_STRUCTURE_READER =
        Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
    static final LispInteger FOUR = Fixnum.constants[4];
    static final Symbol KERNEL_SYMBOL =
        Lisp.internInPackage("KERNEL", "LPARALLEL.KERNEL");
}
