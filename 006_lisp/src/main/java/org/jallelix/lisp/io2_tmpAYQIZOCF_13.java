/*
 * READ-TAIL calls POSITION-TAIL on the stream, reads VEC's range from START to END out of the
 * stream's TAIL slot, and then moves the file position forward by END minus START.
 */
package org.jallelix.lisp;

public final class io2_tmpAYQIZOCF_13 extends CompiledPrimitive {
    static final Symbol SYM_STREAM_FILE_POSITION;
    static final Symbol KEY_END;
    static final Symbol KEY_START;
    static final Symbol SYM_TAIL;
    static final Symbol SYM_SLOT_VALUE;
    static final Symbol SYM_READ_SEQUENCE;
    static final Symbol SYM_POSITION_TAIL = Lisp.internInPackage("POSITION-TAIL", "FCFS");

    static {
        SYM_READ_SEQUENCE = Symbol.READ_SEQUENCE;
        SYM_SLOT_VALUE = Symbol.SLOT_VALUE;
        SYM_TAIL = Lisp.internInPackage("TAIL", "FCFS");
        KEY_START = Keyword.START;
        KEY_END = Keyword.END;
        SYM_STREAM_FILE_POSITION = Lisp.internInPackage("STREAM-FILE-POSITION", "TRIVIAL-GRAY-STREAMS");
    }

    @Override
    public final LispObject execute(LispObject stream, LispObject vec, LispObject start, LispObject end) {
        LispThread thread = LispThread.currentThread();
        // An empty or reversed range returns NIL and leaves the file position unchanged.
        if (start.isLessThan(end)) {
            thread.execute(SYM_POSITION_TAIL, stream);
            // READ-SEQUENCE writes into VEC at :START through :END, taking the data from the
            // stream held in the TAIL slot.
            thread.execute(SYM_READ_SEQUENCE, vec, thread.execute(SYM_SLOT_VALUE, stream, SYM_TAIL), KEY_START, start,
                    KEY_END, end);
            thread._values = null;
            LispObject filePosition = thread.execute(SYM_STREAM_FILE_POSITION, stream);
            LispObject count = end.subtract(start);
            thread._values = null;
            LispObject newPosition = filePosition.add(count);
            // For example, position 40 with START 3 and END 8 becomes 45, and the setf function's
            // result is returned.
            return thread.execute(SYM_STREAM_FILE_POSITION.getSymbolSetfFunctionOrDie(), newPosition, stream);
        }
        return Lisp.NIL;
    }

    public io2_tmpAYQIZOCF_13() {
        super(Lisp.internInPackage("READ-TAIL", "FCFS"), Lisp.readObjectFromString("(FC-S VEC START END)"));
    }
}
