/*
 * Builds a structure reader for index 6 of the KERNEL structure with MAKE-STRUCTURE-READER. It
 * then installs the reader as the global function of %%%%.KERNEL.WORKER-INFO with
 * %SET-SYMBOL-FUNCTION. The install needs the reader object, so the calls must run in this order.
 */
package org.jallelix.lisp;

// ### Installs the structure reader %%%%.kernel.worker-info
public final class classes_tmp1UPNPHSI_129 extends CompiledPrimitive {


    @Override
    public final LispObject execute()  {
        LispThread thread = LispThread.currentThread();
        // The arguments are the index 6 and the structure name KERNEL. The same index appears in
        // the classes_tmp1UPNPHSI_131 transform.
        LispObject reader = thread.execute( MAKE_STRUCTURE_READER,CONST_6,KERNEL);
        // Resets the thread's stored multiple values so that only the reader is used afterwards.
        thread._values = null;
        // The value returned is whatever %SET-SYMBOL-FUNCTION returns.
        return thread.execute(SET_SYMBOL_FUNCTION,
                KERNEL_WORKER_INFO,
                reader);
    }

    public classes_tmp1UPNPHSI_129()  {
        super(Lisp.NIL, Lisp.NIL);
    }
    // ### %set-symbol-function
    static final Symbol SET_SYMBOL_FUNCTION = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
// ### %%%%.kernel.worker-info
    static final Symbol KERNEL_WORKER_INFO = Lisp.internInPackage("%%%%.KERNEL.WORKER-INFO", "LPARALLEL.KERNEL");
// ### make-structure-reader
    static final Symbol MAKE_STRUCTURE_READER = Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
// ### #.(6)
    static final LispInteger CONST_6 = Fixnum.constants[6];
// ### kernel
    static final Symbol KERNEL = Lisp.internInPackage("KERNEL", "LPARALLEL.KERNEL");
}
