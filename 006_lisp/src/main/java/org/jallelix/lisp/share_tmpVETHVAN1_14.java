package org.jallelix.lisp;

// (DESERIALIZE-CHUNKS STREAM): reads the chunk count, then deserializes
// chunks into a fresh vector until it is full or a chunk comes back NIL.
public final class share_tmpVETHVAN1_14 extends CompiledPrimitive {

    final static Symbol READ_NETWORK_BYTES
            = Lisp.internInPackage("READ-NETWORK-BYTES", "FCFS");

    final static Symbol CHUNK_COUNT_BYTES
            = Lisp.internInPackage("*CHUNK-COUNT-BYTES*", "FCFS");

    final static Symbol BYTES_TO_INT
            = Lisp.internInPackage("BYTES-TO-INT", "FCFS");

    final static Symbol CHUNK_SIZE_BYTES
            = Lisp.internInPackage("*CHUNK-SIZE-BYTES*", "FCFS");

    final static Symbol MAKE_ARRAY = Symbol.MAKE_ARRAY;

    final static Symbol INITIAL_ELEMENT = Keyword.INITIAL_ELEMENT;

    final static Symbol MAKE_BYTE_ARRAY
            = Lisp.internInPackage("MAKE-BYTE-ARRAY", "FCFS");

    final static Symbol LENGTH = Symbol.LENGTH;

    final static Symbol DESERIALIZE_CHUNK
            = Lisp.internInPackage("DESERIALIZE-CHUNK", "FCFS");

    final static LispInteger ZERO = Fixnum.constants[0];

    public share_tmpVETHVAN1_14() {
        super(Lisp.internInPackage("DESERIALIZE-CHUNKS", "FCFS"), Lisp.readObjectFromString("(STREAM)"));
    }

    @Override
    public final LispObject execute(LispObject stream) {
        final LispThread thread = LispThread.currentThread();
        // (READ-NETWORK-BYTES (MAKE-BYTE-ARRAY *CHUNK-COUNT-BYTES*) STREAM *CHUNK-COUNT-BYTES*)
        final LispObject countBytes;
        Symbol function = READ_NETWORK_BYTES;
        LispObject result;
        final LispObject makeByteArray = MAKE_BYTE_ARRAY;
        final Symbol chunkCountBytes = CHUNK_COUNT_BYTES;
        // The count field is *CHUNK-COUNT-BYTES* wide.
        result = thread.execute(makeByteArray, chunkCountBytes.symbolValue(thread));
        final LispObject count = chunkCountBytes.symbolValue(thread);
        thread._values = null;
        countBytes = thread.execute(function, result, stream, count);
        thread._values = null;
        // A short read of the count yields NIL, not an empty vector.
        if (countBytes == Lisp.NIL) {
            return Lisp.NIL;
        }
        // (MAKE-ARRAY (BYTES-TO-INT COUNT-BYTES) :INITIAL-ELEMENT NIL)
        final LispObject chunks;
        function = MAKE_ARRAY;
        result = countBytes;
        final LispObject chunkCount;
        final Symbol initialElement = INITIAL_ELEMENT;
        final Symbol nil = Lisp.NIL;
        chunkCount = thread.execute(BYTES_TO_INT, result);
        thread._values = null;
        // The length comes from the stream. Slots start as NIL, so any slot not read stays NIL.
        chunks = thread.execute(function, chunkCount, initialElement, nil);
        final LispObject buf1;// BUF1
        // (MAKE-BYTE-ARRAY *CHUNK-SIZE-BYTES*)
        final Symbol chunkSizeBytes = CHUNK_SIZE_BYTES;
        // One buffer for every chunk's size field, reused by each DESERIALIZE-CHUNK call.
        buf1 = thread.execute(makeByteArray, chunkSizeBytes.symbolValue(thread));
        LispObject index;
        index = ZERO;
        for (thread._values = null; true; index = index.incr()) {
            if (Lisp.interrupted) {
                Lisp.handleInterrupt();
            }
            // LENGTH is called again on every pass.
            if (index.isGreaterThanOrEqualTo(((Fixnum) thread.execute(LENGTH, chunks)).value)) {
                break;
            }
            // stop after the first chunk that could not be deserialized
            if (!index.plusp() || chunks.AREF(index.subtract(Fixnum.ONE).intValue()) != Lisp.NIL) {
                final LispObject chunk;
                final int i;
                i = index.intValue();
                // (DESERIALIZE-CHUNK STREAM BUF1)
                chunk = thread.execute(DESERIALIZE_CHUNK, stream, buf1);
                thread._values = null;
                chunks.aset(i, chunk);
            }
            else {
                break;
            }
        }
        thread._values = null;
        return chunks;
    }

}
