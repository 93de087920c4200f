/*
 * Registers a source transform for %%%%.KERNEL.WORKERS-LOCK. Calling execute with no arguments
 * hands that symbol, together with one classes_tmp1UPNPHSI_126 instance built when this class
 * loads, to SET-SOURCE-TRANSFORM.
 */
package org.jallelix.lisp;

// ### Installs the source transform for %%%%.kernel.workers-lock
public final class classes_tmp1UPNPHSI_125 extends CompiledPrimitive {
    // ### %%%%.kernel.workers-lock
    static final Symbol KERNEL_WORKERS_LOCK = Lisp.internInPackage("%%%%.KERNEL.WORKERS-LOCK", "LPARALLEL.KERNEL");
    // ### reader transform for %%%%.kernel.workers-lock

    static final LispObject READER_TRANSFORM
            = new classes_tmp1UPNPHSI_126();

    @Override
    public final LispObject execute()  {
        // The value returned is whatever SET-SOURCE-TRANSFORM returns.
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM,
                KERNEL_WORKERS_LOCK,
                READER_TRANSFORM);
    }

    public classes_tmp1UPNPHSI_125()  {
        super(Lisp.NIL, Lisp.NIL);
    }
    // ### set-source-transform
    static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
}
