/*
 * Registers a source transform under the list (SETF %%%%.KERNEL.WORKERS) rather than a bare
 * symbol. Calling execute with no arguments passes that list, together with one
 * classes_tmp1UPNPHSI_123 instance made when this class loads, to SET-SOURCE-TRANSFORM.
 */
package org.jallelix.lisp;

// ### Installs the source transform for (setf %%%%.kernel.workers)
public final class classes_tmp1UPNPHSI_122 extends CompiledPrimitive {
    // ### (setf %%%%.kernel.workers)
    static final LispObject SETF_KERNEL_WORKERS = Lisp.readObjectFromString("(SETF %%%%.KERNEL.WORKERS)");
    // ### writer transform for %%%%.kernel.workers

    static final LispObject WRITER_TRANSFORM
            = new classes_tmp1UPNPHSI_123();

    @Override
    public final LispObject execute()  {
        // The value returned is whatever SET-SOURCE-TRANSFORM returns.
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM,
                SETF_KERNEL_WORKERS,
                WRITER_TRANSFORM);
    }

    public classes_tmp1UPNPHSI_122()  {
        super(Lisp.NIL, Lisp.NIL);
    }
    // ### set-source-transform
    static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
}
