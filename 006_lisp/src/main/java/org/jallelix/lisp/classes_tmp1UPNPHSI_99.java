/*
 * Creates a reader for slot index 0 of the KERNEL structure and installs it as the global function
 * of %%%%.KERNEL.LIMITER-ACCEPT-TASK-P. Slot 0 holds the value that the KERNEL keyword constructor
 * in classes_tmp1UPNPHSI_97 takes from :LIMITER-ACCEPT-TASK-P.
 */
package org.jallelix.lisp;

// Installs a structure reader for slot 0 of KERNEL as %%%%.KERNEL.LIMITER-ACCEPT-TASK-P
public final class classes_tmp1UPNPHSI_99 extends CompiledPrimitive {
    static final Symbol SET_SYMBOL_FUNCTION =
        Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
    static final Symbol LIMITER_ACCEPT_TASK_P_NAME;
    static final Symbol MAKE_STRUCTURE_READER;
    static final LispInteger ZERO;
    static final Symbol KERNEL;

    public final LispObject execute() {
        LispThread thread = LispThread.currentThread();
        LispObject reader = thread.execute(MAKE_STRUCTURE_READER, ZERO, KERNEL);
        // Clears the multiple values that the reader call left on the thread before the function
        // is installed.
        thread._values = null;
        return thread.execute(SET_SYMBOL_FUNCTION,
                              LIMITER_ACCEPT_TASK_P_NAME,
                              reader);
    }

    public classes_tmp1UPNPHSI_99() {
        super(Lisp.NIL, Lisp.NIL);
    }

    static {
        LIMITER_ACCEPT_TASK_P_NAME = Lisp.internInPackage("%%%%.KERNEL.LIMITER-ACCEPT-TASK-P", "LPARALLEL.KERNEL");
        MAKE_STRUCTURE_READER = Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
        ZERO = Fixnum.constants[0];
        KERNEL = Lisp.internInPackage("KERNEL", "LPARALLEL.KERNEL");
    }
}
