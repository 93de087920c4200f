/*
 * Builds a structure reader for index 2 of the WORKER-INFO structure, rather than KERNEL, using
 * MAKE-STRUCTURE-READER. It then installs the reader as the global function of
 * %%%%.WORKER-INFO.NAME through %SET-SYMBOL-FUNCTION. The reader has to exist before the install
 * call can receive it.
 */
package org.jallelix.lisp;

// ### Installs the structure reader %%%%.worker-info.name
public final class classes_tmp1UPNPHSI_13 extends CompiledPrimitive {


    @Override
    public final LispObject execute()  {
        LispThread thread = LispThread.currentThread();
        // The arguments are the index 2 and the structure name WORKER-INFO.
        LispObject reader = thread.execute( MAKE_STRUCTURE_READER,CONST_2,WORKER_INFO);
        // Resets the thread's stored multiple values after building the reader.
        thread._values = null;
        // The value returned is whatever %SET-SYMBOL-FUNCTION returns.
        return thread.execute(SET_SYMBOL_FUNCTION,
                WORKER_INFO_NAME,
                reader);
    }

    public classes_tmp1UPNPHSI_13()  {
        super(Lisp.NIL, Lisp.NIL);
    }
    // ### %set-symbol-function
    static final Symbol SET_SYMBOL_FUNCTION = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
// ### %%%%.worker-info.name
    static final Symbol WORKER_INFO_NAME = Lisp.internInPackage("%%%%.WORKER-INFO.NAME", "LPARALLEL.KERNEL");
// ### make-structure-reader
    static final Symbol MAKE_STRUCTURE_READER = Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
// ### #.(2)
    static final LispInteger CONST_2 = Fixnum.constants[2];
// ### worker-info
    static final Symbol WORKER_INFO = Lisp.internInPackage("WORKER-INFO", "LPARALLEL.KERNEL");
}
