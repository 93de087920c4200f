/*
 * READ-SEQUENCE1 fills VEC from START to END in two parts. The range before the tail start
 * recorded in the stream's header is read through READ-SEQUENCE-CHUNKS, and the rest through
 * READ-TAIL. REAL-END picks the split point from the file position at entry, and the chunk read
 * then starts from that same position.
 */
package org.jallelix.lisp;

public final class io2_tmpAYQIZOCF_10 extends CompiledPrimitive {
    static final Symbol SYM_READ_TAIL;
    static final Symbol SYM_READ_SEQUENCE_CHUNKS;
    static final Symbol SYM_REQUIRE_TYPE;
    static final Symbol SYM_HEADER;
    static final Symbol SYM_SLOT_VALUE;
    static final Symbol SYM_STREAM_FILE_POSITION;
    static final Symbol SYM_REAL_END = Lisp.internInPackage("REAL-END", "FCFS");

    static {
        SYM_STREAM_FILE_POSITION = Lisp.internInPackage("STREAM-FILE-POSITION", "TRIVIAL-GRAY-STREAMS");
        SYM_SLOT_VALUE = Symbol.SLOT_VALUE;
        SYM_HEADER = Lisp.internInPackage("HEADER", "FCFS");
        SYM_REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
        SYM_READ_SEQUENCE_CHUNKS = Lisp.internInPackage("READ-SEQUENCE-CHUNKS", "FCFS");
        SYM_READ_TAIL = Lisp.internInPackage("READ-TAIL", "FCFS");
    }

    @Override
    public final LispObject execute(LispObject stream, LispObject vec, LispObject start, LispObject end) {
        LispThread thread = LispThread.currentThread();
        // An empty or reversed range reads nothing and returns NIL.
        if (start.isLessThan(end)) {
            Symbol realEnd = SYM_REAL_END;
            LispObject position = thread.execute(SYM_STREAM_FILE_POSITION, stream);
            LispObject header = thread.execute(SYM_SLOT_VALUE, stream, SYM_HEADER);
            thread.execute(SYM_REQUIRE_TYPE, header, SYM_HEADER);
            // Slot 3 of the HEADER, whose type REQUIRE-TYPE has just checked, is the tail start,
            // passed as REAL-END's END2.
            LispObject tailStart = header.getSlotValue_3();
            thread._values = null;
            // Read the chunked part up to the tail, then the rest from the tail.
            LispObject chunksEnd = thread.execute(realEnd, stream, start, end, position, tailStart);
            thread._values = null;
            thread.execute(SYM_READ_SEQUENCE_CHUNKS, stream, vec, start, chunksEnd);
            thread._values = null;
            // The function's result is whatever READ-TAIL returns.
            return thread.execute(SYM_READ_TAIL, stream, vec, chunksEnd, end);
        }
        return Lisp.NIL;
    }

    public io2_tmpAYQIZOCF_10() {
        super(Lisp.internInPackage("READ-SEQUENCE1", "FCFS"), Lisp.readObjectFromString("(FC-S VEC START END)"));
    }
}
