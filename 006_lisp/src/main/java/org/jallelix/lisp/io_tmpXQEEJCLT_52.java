/*
 * Opens the tail stream of fc_s lazily. While the TAIL slot is NIL, it first pads the last chunk
 * and then stores a new temporary stream opened with :direction :io. Once TAIL holds a stream,
 * later calls do nothing and return NIL.
 */
package org.jallelix.lisp;

/**
 * Lisp analogue to {@code (defun ensure-tail-open (fc_s))}:
 * {@snippet lang="lisp" :
 * (unless (slot-value fc-s 'tail)
 *     (ensure-last-chunk-filled fc-s)
 *     (setf (slot-value fc-s 'tail)
 *           (make-temp-file-stream
 *               :direction :io))
 *     )
 *}
 */
public final class io_tmpXQEEJCLT_52 extends CompiledPrimitive {
    static final Symbol TAIL =
            Lisp.internInPackage("TAIL", "FCFS");
    static final Symbol ENSURE_LAST_CHUNK_FILLED =
            Lisp.internInPackage("ENSURE-LAST-CHUNK-FILLED", "FCFS");
    static final Symbol SET_SLOT_VALUE =
            Lisp.internInPackage("%SET-SLOT-VALUE", "MOP");
    static final Symbol MAKE_TEMP_FILE_STREAM =
            Lisp.internInPackage("MAKE-TEMP-FILE-STREAM", "FCFS");
    static final Symbol DIRECTION = Keyword.DIRECTION;
    static final Symbol IO = Keyword.IO;
    static final Symbol SLOT_VALUE = Symbol.SLOT_VALUE;

    @Override
    public final LispObject execute(LispObject fc_s) {
        final LispThread thread = LispThread.currentThread();
        // (unless (slot-value fc-s 'tail) ... )
        if (thread.execute(SLOT_VALUE, fc_s, TAIL) == Lisp.NIL){
            // ensure-last-chunk-filled writes a zero byte at max-chunked-capacity minus one and
            // then restores the position. This step therefore runs before any tail stream exists.
            thread.execute(ENSURE_LAST_CHUNK_FILLED, fc_s);
            // (setf (slot-value fc-s 'tail)
            //       (make-temp-file-stream
            //       :direction :io))
            thread.clearValues();
            final LispObject tail = thread.execute(
                    MAKE_TEMP_FILE_STREAM,
                    DIRECTION, IO
            );
            thread.clearValues();
            // The result is whatever %set-slot-value returns for the new stream.
            return thread.execute(
                    SET_SLOT_VALUE, fc_s, TAIL,
                    tail
            );
        } else {
            // The NIL returned here means the stream already existed. Callers must read the TAIL
            // slot to get the stream, not rely on the return value.
            return Lisp.NIL;
        }
    }

    public io_tmpXQEEJCLT_52() {
        super(Lisp.internInPackage("ENSURE-TAIL-OPEN", "FCFS"), Lisp.
                readObjectFromString("(FC-S)"));
    }
}
