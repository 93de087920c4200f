/*
 * Writes one chunk record. LOAD-CHUNK loads the chunk for HASH; a header is derived from the value
 * at slot index 1 of that chunk; then WRITE-CHUNK-DATA writes the chunk body. The header is the
 * INT-TO-BYTES encoding of that slot value, passed to LPADVEC with the width from
 * *CHUNK-SIZE-BYTES* and fill 0. The header always goes out before the body, and the return value
 * is whatever WRITE-CHUNK-DATA returns.
 */
package org.jallelix.lisp;

public final class share_tmpVETHVAN1_4 extends CompiledPrimitive {
    static final Symbol SYM21089 = ((Symbol) Lisp.internInPackage("LOAD-CHUNK", "FCFS"));

    static final Symbol SYM21090 = ((Symbol) Symbol.WRITE_SEQUENCE);

    static final Symbol SYM21091 = ((Symbol) Lisp.internInPackage("LPADVEC", "FCFS"));

    static final Symbol SYM21097 = ((Symbol) Lisp.internInPackage("*CHUNK-SIZE-BYTES*", "FCFS"));

    static final LispInteger INT21098 = ((LispInteger) Fixnum.ZERO);

    static final Symbol SYM21099 = ((Symbol) Lisp.internInPackage("INT-TO-BYTES", "FCFS"));

    static final Symbol SYM21101 = ((Symbol) Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM"));

    static final Symbol SYM21102 = ((Symbol) Lisp.internInPackage("CHUNK", "FCFS"));

    static final Symbol SYM21115 = ((Symbol) Lisp.internInPackage("WRITE-CHUNK-DATA", "FCFS"));

    @Override
    public final LispObject execute(LispObject hash, LispObject stream) {
        final LispThread thread = LispThread.currentThread();
        final LispObject chunk = thread.execute(share_tmpVETHVAN1_4.SYM21089, hash);
        thread._values = null;
        final Symbol sym_WRITE_SEQUENCE = share_tmpVETHVAN1_4.SYM21090;
        final Symbol sym_LPADVEC = share_tmpVETHVAN1_4.SYM21091;
        final LispObject symbolValue = share_tmpVETHVAN1_4.SYM21097.symbolValue(thread);
        final LispInteger int_ZERO = share_tmpVETHVAN1_4.INT21098;
        final Symbol sym_INT_TO_BYTES = share_tmpVETHVAN1_4.SYM21099;
        // REQUIRE-TYPE checks that the loaded object is of type CHUNK before its slot is read, so
        // a wrong object from LOAD-CHUNK is rejected here instead of at the raw slot access.
        thread.execute(share_tmpVETHVAN1_4.SYM21101, chunk, share_tmpVETHVAN1_4.SYM21102);
        // getSlotValue_1 reads the structure slot at index 1, which is the second slot.
        final LispObject sizeBytes = thread.execute(sym_INT_TO_BYTES, chunk.getSlotValue_1());
        thread._values = null;
        final LispObject header = thread.execute(sym_LPADVEC, symbolValue, int_ZERO, sizeBytes);
        thread._values = null;
        thread.execute(sym_WRITE_SEQUENCE, header, stream);
        final LispObject result = thread.execute(share_tmpVETHVAN1_4.SYM21115, chunk, stream);
        return result;
    }

    public share_tmpVETHVAN1_4() {
        super(Lisp.internInPackage("SERIALIZE-CHUNK", "FCFS"), Lisp.readObjectFromString("(HASH STREAM)"));
    }
}
