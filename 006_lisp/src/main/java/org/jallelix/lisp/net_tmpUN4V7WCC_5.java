/*
 * Answers a path request. It reads a length prefix with READ-LEN, then reads that many bytes as a
 * path with READ-PATH. It resolves the path with FC-NAMEI and hands the result to
 * SERIALIZE-CHUNKS, which writes the reply on the same stream.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ============================================================================
// handle-get-path (Function)
// ============================================================================
public final class net_tmpUN4V7WCC_5 extends CompiledPrimitive {
    static final Symbol FC_NAMEI = internInPackage("FC-NAMEI", "FCFS");
    static final Symbol READ_PATH = internInPackage("READ-PATH", "FCFS");
    static final Symbol READ_LEN = internInPackage("READ-LEN", "FCFS");
    static final Symbol SERIALIZE_CHUNKS = internInPackage("SERIALIZE-CHUNKS", "FCFS");

    @Override
    public final LispObject execute(LispObject stream) {
        LispThread thread = LispThread.currentThread();
        Symbol serializeChunks = SERIALIZE_CHUNKS;
        Symbol fcNamei = FC_NAMEI;
        Symbol readPath = READ_PATH;
        // READ-LEN has to run first because it consumes the prefix that tells READ-PATH how many
        // bytes follow.
        LispObject len = thread.execute(READ_LEN, stream);
        thread._values = null;
        LispObject str = thread.execute(readPath, len, stream);
        thread._values = null;
        LispObject ino = thread.execute(fcNamei, str);
        thread._values = null;
        // A NIL lookup result is passed as an empty list, and anything else is wrapped in a
        // one-element list. Either way SERIALIZE-CHUNKS receives a list, as it does from
        // HANDLE-GET-HASHES.
        return thread.execute(serializeChunks, (ino != NIL ? new Cons(ino) : NIL), stream);
    }

    public net_tmpUN4V7WCC_5() {
        super(internInPackage("HANDLE-GET-PATH", "FCFS"),
              readObjectFromString("(STREAM)"));
    }
}
