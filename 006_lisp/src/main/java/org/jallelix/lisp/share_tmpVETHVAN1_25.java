/*
 * Reads an entity count from STREAM and then that many chunk groups, returning the first element
 * of the first group. READ-NETWORK-BYTES fills a buffer of *ENTITY-COUNT-BYTES* bytes, and
 * BYTES-TO-INT decodes it. Each loop iteration then calls DESERIALIZE-CHUNKS once. NIL from the
 * header read or from any chunk read aborts the whole call with NIL.
 */
package org.jallelix.lisp;

public final class share_tmpVETHVAN1_25 extends CompiledPrimitive {
    static final Symbol SYM21151 = ((Symbol) Lisp.internInPackage("READ-NETWORK-BYTES", "FCFS"));

    static final Symbol SYM21153 = ((Symbol) Lisp.internInPackage("MAKE-BYTE-ARRAY", "FCFS"));

    static final Symbol SYM21155 = ((Symbol) Lisp.internInPackage("*ENTITY-COUNT-BYTES*", "FCFS"));

    static final Symbol SYM21156 = ((Symbol) Lisp.internInPackage("BYTES-TO-INT", "FCFS"));

    static final Symbol SYM21165 = ((Symbol) Lisp.internInPackage("DESERIALIZE-CHUNKS", "FCFS"));

    @Override
    public final LispObject execute(LispObject stream) {
        final LispThread thread = LispThread.currentThread();
        final Symbol sym_READ_NETWORK_BYTES = share_tmpVETHVAN1_25.SYM21151;
        // The buffer length and the requested byte count both come from *ENTITY-COUNT-BYTES*, as
        // bound in the current thread.
        final LispObject buffer = thread.execute(share_tmpVETHVAN1_25.SYM21153, share_tmpVETHVAN1_25.SYM21155.symbolValue(thread));
        final LispObject countBytes = share_tmpVETHVAN1_25.SYM21155.symbolValue(thread);
        thread._values = null;
        final LispObject countData = thread.execute(sym_READ_NETWORK_BYTES, buffer, stream, countBytes);
        thread._values = null;
        if (countData != Lisp.NIL) {
            // The result is the first element of the first chunk vector read.
            LispObject first = Lisp.NIL;
            LispObject remaining = thread.execute(share_tmpVETHVAN1_25.SYM21156, countData);
            thread._values = null;
            // The count is decremented toward zero: a count of 3 calls DESERIALIZE-CHUNKS three
            // times, and a count of 0 skips the loop and returns NIL.
            for (; !remaining.zerop(); remaining = remaining.subtract(1)) {
                final LispObject chunks = thread.execute(this.SYM21165, stream);
                thread._values = null;
                if (chunks == Lisp.NIL) {
                    return Lisp.NIL;
                }
                // Only the first group's element is kept; later groups are read, but their values
                // are dropped.
                if (first == Lisp.NIL) {
                    first = chunks.AREF(0);
                }
                if (Lisp.interrupted) {
                    Lisp.handleInterrupt();
                }
            }
            final LispObject list = first;
            thread._values = null;
            return list;
        }
        return Lisp.NIL;
    }

    public share_tmpVETHVAN1_25() {
        super(Lisp.internInPackage("DESERIALIZE-ENTITIES1", "FCFS"), Lisp.readObjectFromString("(STREAM)"));
    }
}
