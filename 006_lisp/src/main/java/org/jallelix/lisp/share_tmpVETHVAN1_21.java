/*
 * Serializes one entity's chunks while skipping any already sent. It gathers the chunk hashes for
 * PATH, deduplicates them, removes those already in the done list under an EQUALP test, writes the
 * rest to STREAM and records them. DONELIST is a cons used as a mutable box, and its car holds the
 * hashes written so far across calls.
 */
package org.jallelix.lisp;

public final class share_tmpVETHVAN1_21 extends CompiledPrimitive {
    static final Symbol SYM31378 = ((Symbol) Lisp.internInPackage("DEDUP", "FCFS"));

    static final Symbol SYM31379 = ((Symbol) Lisp.internInPackage("ENTITY+METADATA-CHUNK-HASHES", "FCFS"));

    static final Symbol SYM31380 = ((Symbol) Lisp.internInPackage("LIST-DIFFERENCE", "FCFS"));

    static final Symbol SYM31381 = ((Symbol) Keyword.TEST);

    static LispObject FUN31382_EQUALP;

    static final Symbol SYM31383 = ((Symbol) Lisp.internInPackage("SERIALIZE-CHUNKS", "FCFS"));

    static final Symbol SYM31384 = ((Symbol) Symbol.APPEND);

    @Override
    public final LispObject execute(LispObject path, LispObject stream, LispObject donelist) {
        final LispThread thread = LispThread.currentThread();
        final Symbol sym_DEDUP = SYM31378;
        final Symbol sym_ENTITY_METADATA_CHUNK_HASHES = SYM31379;
        final LispObject allHashes = thread.execute(sym_ENTITY_METADATA_CHUNK_HASHES, path);
        thread._values = null;
        final LispObject hashes = thread.execute(sym_DEDUP, allHashes);
        thread._values = null;
        // EQUALP is the test, so hashes that are equal in content but are distinct objects still
        // count as already done.
        final LispObject newHashes = thread.execute(this.SYM31380, hashes, donelist.car(), this.SYM31381, share_tmpVETHVAN1_21.FUN31382_EQUALP);
        thread._values = null;
        thread.execute(this.SYM31383, newHashes, stream);
        thread._values = null;
        // APPEND puts the new hashes in front: new (C) and done (A B) give (C A B), which is
        // stored back into the box.
        final LispObject result = thread.execute(this.SYM31384, newHashes, donelist.car());
        donelist.setCar(result);
        return result;
    }

    public share_tmpVETHVAN1_21() {
        super(Lisp.internInPackage("SERIALIZE-ENTITY1", "FCFS"), Lisp.readObjectFromString("(PATH STREAM DONELIST)"));
        // The static EQUALP field is only filled in by this constructor, so execute depends on an
        // instance having been built first.
        FUN31382_EQUALP = Symbol.EQUALP.getSymbolFunctionOrDie().resolve();
    }
}
