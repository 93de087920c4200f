/*
 * Writes a chunk's bytes to an open stream with WRITE-SEQUENCE. Slot 2 holds the array and slot 1
 * the :END bound, so only that many leading elements are written. A REQUIRE-TYPE check that the
 * argument is a CHUNK runs before each slot read.
 */
package org.jallelix.lisp;

public final class chunk_tmpDEDNNFIW_26 extends CompiledPrimitive {
 
    static final Symbol REQUIRE_TYPE = 
        Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
    static final Symbol CHUNK = Lisp.internInPackage("CHUNK", "FCFS");
    static final Symbol WRITE_SEQUENCE = Symbol.WRITE_SEQUENCE;
    static final Symbol END = Keyword.END;

    public chunk_tmpDEDNNFIW_26() {
        super(Lisp.internInPackage("WRITE-CHUNK-DATA", "FCFS"),
             Lisp.readObjectFromString("(CHUNK OUT)"));
    }

    @Override 
    public LispObject execute(final LispObject chunk, final LispObject out) {
        final LispThread thread = LispThread.currentThread();
        final Symbol write_sequence = WRITE_SEQUENCE;
        thread.execute(REQUIRE_TYPE, chunk, CHUNK);
        final LispObject data = chunk.getSlotValue_2();

        final Symbol end = END;
        thread.execute(REQUIRE_TYPE, chunk, CHUNK);
        // Slot 1 is used as the :END index; for example, an array of 4096 elements with 100 in
        // slot 1 writes elements 0 through 99.
        final LispObject end_value = chunk.getSlotValue_1();
        return thread.execute(write_sequence, data, out, end, end_value);
        
    }
}
