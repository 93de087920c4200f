/*
 * Writes a list of chunks to STREAM as a count header followed by one record per hash. The count
 * is LENGTH of HASHES encoded by INT-TO-BYTES and passed to LPADVEC with the width in
 * *CHUNK-COUNT-BYTES* and fill 0; WRITE-SEQUENCE sends the result. Each hash is then handed to
 * SERIALIZE-CHUNK in list order.
 */
package org.jallelix.lisp;

public final class share_tmpVETHVAN1_3 extends CompiledPrimitive {
    static final Symbol SYM21125 = ((Symbol) Symbol.WRITE_SEQUENCE);

    static final Symbol SYM21126 = ((Symbol) Lisp.internInPackage("LPADVEC", "FCFS"));

    static final Symbol SYM21128 = ((Symbol) Lisp.internInPackage("*CHUNK-COUNT-BYTES*", "FCFS"));

    static final LispInteger INT21129 = ((LispInteger) Fixnum.ZERO);

    static final Symbol SYM21130 = ((Symbol) Lisp.internInPackage("INT-TO-BYTES", "FCFS"));

    static final Symbol SYM21131 = ((Symbol) Symbol.LENGTH);

    static final Symbol SYM21138 = ((Symbol) Lisp.internInPackage("SERIALIZE-CHUNK", "FCFS"));

    @Override
    public final LispObject execute(LispObject hashes, LispObject stream) {
        final LispThread thread = LispThread.currentThread();
        final Symbol sym_WRITE_SEQUENCE = share_tmpVETHVAN1_3.SYM21125;
        final Symbol sym_LPADVEC = share_tmpVETHVAN1_3.SYM21126;
        final LispObject symbolValue = share_tmpVETHVAN1_3.SYM21128.symbolValue(thread);
        final LispInteger int_ZERO = share_tmpVETHVAN1_3.INT21129;
        // Example: three hashes give LENGTH 3, INT-TO-BYTES of 3 goes into the header, and exactly
        // three SERIALIZE-CHUNK calls follow.
        final LispObject countData = thread.execute(share_tmpVETHVAN1_3.SYM21130, thread.execute(share_tmpVETHVAN1_3.SYM21131, hashes));
        thread._values = null;
        final LispObject header = thread.execute(sym_LPADVEC, symbolValue, int_ZERO, countData);
        thread._values = null;
        thread.execute(sym_WRITE_SEQUENCE, header, stream);
        // ENDP signals an error on a non-list tail, so HASHES must be a proper list.
        for (LispObject rest = hashes; !rest.endp(); rest = rest.cdr()) {
            thread.execute(this.SYM21138, rest.car(), stream);
            thread._values = null;
            if (Lisp.interrupted) {
                Lisp.handleInterrupt();
            }
        }
        // The result is always NIL, and callers get only the side effect on STREAM.
        return Lisp.NIL;
    }

    public share_tmpVETHVAN1_3() {
        super(Lisp.internInPackage("SERIALIZE-CHUNKS-DEDUPED", "FCFS"), Lisp.readObjectFromString("(HASHES STREAM)"));
    }
}
