/*
 * Answers a hashes request. READ-HASHES reads a length-prefixed run of fixed-size byte arrays from
 * the stream. The resulting list goes unchanged to SERIALIZE-CHUNKS, which writes the reply to the
 * same stream.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ============================================================================
// handle-get-hashes (Function)
// ============================================================================
public final class net_tmpUN4V7WCC_8 extends CompiledPrimitive {
    static final Symbol SERIALIZE_CHUNKS = internInPackage("SERIALIZE-CHUNKS", "FCFS");
    static final Symbol READ_HASHES = internInPackage("READ-HASHES", "FCFS");

    @Override
    public final LispObject execute(LispObject stream) {
        LispThread thread = LispThread.currentThread();
        Symbol serializeChunks = SERIALIZE_CHUNKS;
        // The whole request body is consumed before any reply bytes are written on the shared
        // stream.
        LispObject ptrs = thread.execute(READ_HASHES, stream);
        thread._values = null;
        return thread.execute(serializeChunks, ptrs, stream);
    }

    public net_tmpUN4V7WCC_8() {
        super(internInPackage("HANDLE-GET-HASHES", "FCFS"),
              readObjectFromString("(STREAM)"));
    }
}
