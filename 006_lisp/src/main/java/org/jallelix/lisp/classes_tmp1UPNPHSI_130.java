/*
 * Registers a source transform for %%%%.KERNEL.WORKER-INFO. Calling execute with no arguments
 * passes that symbol, together with one classes_tmp1UPNPHSI_131 instance created when this class
 * loads, to SET-SOURCE-TRANSFORM.
 */
package org.jallelix.lisp;

// ### Installs the source transform for %%%%.kernel.worker-info
public final class classes_tmp1UPNPHSI_130 extends CompiledPrimitive {
    // ### %%%%.kernel.worker-info
    static final Symbol KERNEL_WORKER_INFO = Lisp.internInPackage("%%%%.KERNEL.WORKER-INFO", "LPARALLEL.KERNEL");
    // ### reader transform for %%%%.kernel.worker-info

    static final LispObject READER_TRANSFORM
            = new classes_tmp1UPNPHSI_131();

    @Override
    public final LispObject execute()  {
        // The value returned is whatever SET-SOURCE-TRANSFORM returns.
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM,
                KERNEL_WORKER_INFO,
                READER_TRANSFORM);
    }

    public classes_tmp1UPNPHSI_130()  {
        super(Lisp.NIL, Lisp.NIL);
    }
    // ### set-source-transform
    static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
}
