/*
 * Starts a receive. It reads the first chunk group from STREAM and builds the descriptor (DEST-DIR
 * HASHES PENDING) that COMPUTE-REMAINDER, FINISH-DESERIALIZATION and DESERIALIZATION-PROTOCOL
 * share. HASHES keeps the group's elements in order, minus NIL, for the indexed links made at the
 * end. PENDING is DEDUP of the same list and is the working set that later gets replaced level by
 * level.
 */
package org.jallelix.lisp;

public final class share_tmpVETHVAN1_5 extends CompiledPrimitive {
    static final Symbol SYM21064 = ((Symbol) Lisp.internInPackage("DEDUP", "FCFS"));

    static final Symbol SYM21066 = ((Symbol) Lisp.internInPackage("DESERIALIZE-CHUNKS", "FCFS"));

    static final Symbol SYM21071 = ((Symbol) Symbol.REMOVE);

    static final Symbol SYM21072 = ((Symbol) Symbol.MAP);

    static final Symbol SYM21073 = ((Symbol) Symbol.LIST);

    static LispObject FUN21074_IDENTITY;

    @Override
    public final LispObject execute(LispObject destDir, LispObject stream) {
        final LispThread thread = LispThread.currentThread();
        final LispObject chunks = thread.execute(share_tmpVETHVAN1_5.SYM21066, stream);
        thread._values = null;
        if (chunks != Lisp.NIL) {
            // MAP with result type LIST and IDENTITY turns the chunk sequence, for example a
            // vector, into a list, and REMOVE then drops every NIL element.
            final LispObject hashes = thread.execute(share_tmpVETHVAN1_5.SYM21071, Lisp.NIL, thread.execute(share_tmpVETHVAN1_5.SYM21072, share_tmpVETHVAN1_5.SYM21073, share_tmpVETHVAN1_5.FUN21074_IDENTITY, chunks));
            final LispObject descriptor = new Cons(destDir, new Cons(hashes, new Cons(thread.execute(share_tmpVETHVAN1_5.SYM21064, hashes))));
            thread._values = null;
            return descriptor;
        }
        return Lisp.NIL;
    }

    public share_tmpVETHVAN1_5() {
        super(Lisp.internInPackage("BEGIN-DESERIALIZATION", "FCFS"), Lisp.readObjectFromString("(DEST-DIR STREAM)"));
        // FUN21074_IDENTITY is static and set only here, so execute needs a constructed instance
        // first.
        FUN21074_IDENTITY = Symbol.IDENTITY.getSymbolFunctionOrDie().resolve();
    }
}
