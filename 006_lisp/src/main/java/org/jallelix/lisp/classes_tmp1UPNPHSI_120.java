/*
 * Registers a source transform for the LPARALLEL.KERNEL symbol %%%%.KERNEL.WORKERS. Calling
 * execute with no arguments passes that symbol, together with one classes_tmp1UPNPHSI_121 instance
 * created when this class loads, to SYSTEM's SET-SOURCE-TRANSFORM.
 */
package org.jallelix.lisp;

// ### Installs the source transform for %%%%.kernel.workers
public final class classes_tmp1UPNPHSI_120 extends CompiledPrimitive {
    // ### %%%%.kernel.workers
    static final Symbol KERNEL_WORKERS = Lisp.internInPackage("%%%%.KERNEL.WORKERS", "LPARALLEL.KERNEL");
    // ### reader transform for %%%%.kernel.workers

    static final LispObject READER_TRANSFORM
            = new classes_tmp1UPNPHSI_121();

    @Override
    public final LispObject execute()  {
        // The value returned is whatever SET-SOURCE-TRANSFORM returns.
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM,
                KERNEL_WORKERS,
                READER_TRANSFORM);
    }

    public classes_tmp1UPNPHSI_120()  {
        super(Lisp.NIL, Lisp.NIL);
    }
    // ### set-source-transform
    static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
}
