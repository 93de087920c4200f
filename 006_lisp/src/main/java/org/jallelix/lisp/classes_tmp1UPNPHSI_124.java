/*
 * Builds a structure reader for index 5 of the KERNEL structure through SYSTEM's
 * MAKE-STRUCTURE-READER. It then installs that reader as the global function of
 * %%%%.KERNEL.WORKERS-LOCK through %SET-SYMBOL-FUNCTION. The reader must exist before it can be
 * installed, so the two calls run in that order.
 */
package org.jallelix.lisp;

// ### Installs the structure reader %%%%.kernel.workers-lock
public final class classes_tmp1UPNPHSI_124 extends CompiledPrimitive {


    @Override
    public final LispObject execute()  {
        LispThread thread = LispThread.currentThread();
        // The arguments are the index 5 and the structure name KERNEL.
        LispObject reader = thread.execute( MAKE_STRUCTURE_READER,CONST_5,KERNEL);
        // Resets the thread's stored multiple values so that only the reader object is carried
        // forward.
        thread._values = null;
        // The value returned is whatever %SET-SYMBOL-FUNCTION returns.
        return thread.execute(SET_SYMBOL_FUNCTION,
                KERNEL_WORKERS_LOCK,
                reader);
    }

    public classes_tmp1UPNPHSI_124()  {
        super(Lisp.NIL, Lisp.NIL);
    }
    // ### %set-symbol-function
    static final Symbol SET_SYMBOL_FUNCTION = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
// ### %%%%.kernel.workers-lock
    static final Symbol KERNEL_WORKERS_LOCK = Lisp.internInPackage("%%%%.KERNEL.WORKERS-LOCK", "LPARALLEL.KERNEL");
// ### make-structure-reader
    static final Symbol MAKE_STRUCTURE_READER = Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
// ### #.(5)
    static final LispInteger CONST_5 = Fixnum.constants[5];
// ### kernel
    static final Symbol KERNEL = Lisp.internInPackage("KERNEL", "LPARALLEL.KERNEL");
}
