/*
 * Removes duplicates from HASHES with DEDUP and passes the result, together with STREAM, to
 * SERIALIZE-CHUNKS-DEDUPED. It returns whatever that call returns. DEDUP keeps the first
 * EQUALP-equal occurrence in order.
 */
package org.jallelix.lisp;

public final class share_tmpVETHVAN1_2 extends CompiledPrimitive {

    final static Symbol DEDUP = Lisp.internInPackage("DEDUP", "FCFS");

    final static Symbol SERIALIZE_CHUNKS_DEDUPED
            = Lisp.internInPackage("SERIALIZE-CHUNKS-DEDUPED", "FCFS");

    public share_tmpVETHVAN1_2() {
        super(Lisp.internInPackage("SERIALIZE-CHUNKS", "FCFS"), Lisp.readObjectFromString("(HASHES STREAM)"));
    }

    @Override
    public final LispObject execute(LispObject arg0, LispObject arg1) {
        final LispThread thread = LispThread.currentThread();
        // (SERIALIZE-CHUNKS-DEDUPED (DEDUP HASHES) STREAM)
        final LispObject value;
        LispObject value2;
        LispObject value3;
        value2 = SERIALIZE_CHUNKS_DEDUPED;
        LispObject value4;
        // (DEDUP HASHES)
        final LispObject s1 = DEDUP;
        final LispObject s2 = arg0;// HASHES
        // For example, hashes (a b a) reach the serializer as (a b).
        value4 = thread.execute(s1, s2);
        // Clears any multiple values from DEDUP before the serializer call.
        thread._values = null;
        value3 = value4;
        value4 = arg1;// STREAM
        value2 = thread.execute(value2, value3, value4);
        value = value2;
        return value;
    }

}
