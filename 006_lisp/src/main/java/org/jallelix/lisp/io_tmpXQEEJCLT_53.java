package org.jallelix.lisp;

/**
 * Lisp analogue to {@code (defun ensure-last-chunk-filled (fc_s))}:
 * {@snippet lang="lisp" :
 * (unless (last-chunk-filled (slot-value fc_s 'header))
 *   (let ((tail-pos-10
 *           (stream-file-position fc_s)))
 *     (setf (stream-file-position fc_s)
 *           (1-
 *             (max-chunked-capacity (slot-value fc_s 'header))))
 *     (write-byte 0 fc_s)
 *     (setf (stream-file-position fc_s)
 *           tail-pos-10)))
 *}
 */
public final class io_tmpXQEEJCLT_53 extends CompiledPrimitive {
    static final Symbol LAST_CHUNK_FILLED =
            Lisp.internInPackage("LAST-CHUNK-FILLED", "FCFS");
    static final Symbol HEADER =
            Lisp.internInPackage("HEADER", "FCFS");
    static final Symbol STREAM_FILE_POSITION =
            Lisp.internInPackage("STREAM-FILE-POSITION", "TRIVIAL-GRAY-STREAMS");
    static final Symbol MAX_CHUNKED_CAPACITY =
            Lisp.internInPackage("MAX-CHUNKED-CAPACITY", "FCFS");
    static final Symbol WRITE_BYTE = Symbol.WRITE_BYTE;
    static final Symbol SLOT_VALUE = Symbol.SLOT_VALUE;
    static final LispInteger ZERO = Fixnum.constants[0];

    @Override
    public final LispObject execute(LispObject fc_s) {
        final LispThread thread = LispThread.currentThread();
        // (unless (last-chunk-filled (header fc_s)) ... )
        final LispObject last_chunk_filled = thread.execute(LAST_CHUNK_FILLED, thread
                .execute(SLOT_VALUE, fc_s, HEADER));
        thread.clearValues();
        // Padding is skipped when the content size is a whole multiple of the chunk size.
        if (last_chunk_filled == Lisp.NIL) {
            // let ((tail-pos-10
            //         (stream-file-position fc_s)))
            final LispObject tail_pos_10 = thread.execute(STREAM_FILE_POSITION, fc_s);
            thread.clearValues();
            // setf (stream-file-position fc_s)
            //        (1-
            //          (max-chunked-capacity (header fc_s)))
            final LispObject capacity = thread.execute(MAX_CHUNKED_CAPACITY, thread
                    .execute(SLOT_VALUE, fc_s, HEADER));
            thread.clearValues();
            // Writing one zero byte at capacity minus one extends the file to the full chunked
            // capacity; with capacity 4096 the byte goes at 4095.
            thread.execute(STREAM_FILE_POSITION.getSymbolSetfFunctionOrDie(),
                    capacity.subtract(1), fc_s);
            // (write-byte 0 fc_s)
            thread.execute(WRITE_BYTE, ZERO, fc_s);
            thread.clearValues();
            // (setf (stream-file-position fc_s)
            //       tail-pos-10)
            return thread.execute(STREAM_FILE_POSITION.getSymbolSetfFunctionOrDie(),
                    tail_pos_10, fc_s);
        }
        return Lisp.NIL;
    }

    public io_tmpXQEEJCLT_53() {
        super(Lisp.internInPackage("ENSURE-LAST-CHUNK-FILLED", "FCFS"), Lisp.
                readObjectFromString("(FC-S)"));
    }
}
