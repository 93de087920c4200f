/*
 * Writes one byte through the tail stream of fc_s and then keeps the new-size slot at least as
 * large as the file position of fc_s. The steps run in a fixed order. ensure-tail-open makes sure
 * the TAIL slot holds a stream. position-tail runs before the write. pos-incf runs after it, and
 * only then is the file position read.
 */
package org.jallelix.lisp;

/**
 * Lisp analogue to {@code (defun write-byte3 (fc_s b))}:
 * {@snippet lang="lisp" :
 * (progn
 *   (ensure-tail-open fc_s)
 *   (position-tail fc_s)
 *   (write-byte b (slot-value fc_s 'tail))
 *   (pos-incf fc_s)
 *   (setf (slot-value fc_s 'new-size)
 *         (max (slot-value fc_s 'new-size)
 *              (stream-file-position fc_s))))
 *}
 */
public final class io_tmpXQEEJCLT_50 extends CompiledPrimitive {
    static final Symbol ENSURE_TAIL_OPEN =
            Lisp.internInPackage("ENSURE-TAIL-OPEN", "FCFS");
    static final Symbol POSITION_TAIL =
            Lisp.internInPackage("POSITION-TAIL", "FCFS");
    static final Symbol WRITE_BYTE =
            Symbol.WRITE_BYTE;
    static final Symbol TAIL =
            Lisp.internInPackage("TAIL", "FCFS");
    static final Symbol POS_INCF =
            Lisp.internInPackage("POS-INCF", "FCFS");
    static final Symbol NEW_SIZE =
            Lisp.internInPackage("NEW-SIZE", "FCFS");
    static final Symbol STREAM_FILE_POSITION =
            Lisp.internInPackage("STREAM-FILE-POSITION", "TRIVIAL-GRAY-STREAMS");
    static final Symbol SET_SLOT_VALUE =
            Lisp.internInPackage("%SET-SLOT-VALUE", "MOP");
    static final Symbol SLOT_VALUE = Symbol.SLOT_VALUE;
    
    @Override
    public final LispObject execute(LispObject fc_s, LispObject b) {
        final LispThread thread = LispThread.currentThread();
        thread.execute(ENSURE_TAIL_OPEN, fc_s);
        thread.execute(POSITION_TAIL, fc_s);
        // The byte goes to the stream stored in the TAIL slot, not to fc_s itself.
        thread.execute(WRITE_BYTE, b, thread.execute(SLOT_VALUE, fc_s, TAIL));
        thread.execute(POS_INCF, fc_s);
        thread.clearValues();
        final LispObject new_size = thread.execute(SLOT_VALUE, fc_s, NEW_SIZE);
        final LispObject stream_file_position = 
                thread.execute(STREAM_FILE_POSITION, fc_s);
        // New-size only grows. With new-size 100 and position 101 it stores 101. With position 50
        // it keeps 100, and a tie also keeps the old value.
        return thread.execute(SET_SLOT_VALUE, fc_s, NEW_SIZE,
                ((stream_file_position.isLessThanOrEqualTo(new_size)) ?
                  new_size : stream_file_position));
    }

    /**
     * Registers the function as WRITE-BYTE3 in package FCFS, taking exactly two arguments (FC-S
     * B).
     */
    public io_tmpXQEEJCLT_50() {
        super(Lisp.internInPackage("WRITE-BYTE3", "FCFS"), Lisp.
                readObjectFromString("(FC-S B)"));
    }
}
