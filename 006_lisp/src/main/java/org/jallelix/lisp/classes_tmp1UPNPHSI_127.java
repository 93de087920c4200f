/*
 * Registers a source transform under the list (SETF %%%%.KERNEL.WORKERS-LOCK). Calling execute
 * with no arguments passes that list, together with one classes_tmp1UPNPHSI_128 instance built
 * when this class loads, to SET-SOURCE-TRANSFORM.
 */
package org.jallelix.lisp;

// ### Installs the source transform for (setf %%%%.kernel.workers-lock)
public final class classes_tmp1UPNPHSI_127 extends CompiledPrimitive {
    // ### (setf %%%%.kernel.workers-lock)
    static final LispObject SETF_KERNEL_WORKERS_LOCK = Lisp.readObjectFromString("(SETF %%%%.KERNEL.WORKERS-LOCK)");
    // ### writer transform for %%%%.kernel.workers-lock

    static final LispObject WRITER_TRANSFORM
            = new classes_tmp1UPNPHSI_128();

    @Override
    public final LispObject execute()  {
        // The value returned is whatever SET-SOURCE-TRANSFORM returns.
        return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM,
                SETF_KERNEL_WORKERS_LOCK,
                WRITER_TRANSFORM);
    }

    public classes_tmp1UPNPHSI_127()  {
        super(Lisp.NIL, Lisp.NIL);
    }
    // ### set-source-transform
    static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
}
