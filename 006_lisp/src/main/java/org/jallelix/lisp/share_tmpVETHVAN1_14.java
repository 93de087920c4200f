package org.jallelix.lisp;

// (DESERIALIZE-CHUNKS STREAM): reads the chunk count, then deserializes
// up to that many chunks until one comes back NIL, and returns the chunks
// read, that NIL included, in a fresh vector.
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
        result = thread.execute(makeByteArray, chunkCountBytes.symbolValue(thread));
        final LispObject count = chunkCountBytes.symbolValue(thread);
        thread._values = null;
        countBytes = thread.execute(function, result, stream, count);
        thread._values = null;
        if (countBytes == Lisp.NIL) {
            return Lisp.NIL;
        }
        // The vector is made once the chunks are read, so a count the stream does not back up
        // allocates nothing.
        final LispObject chunks;
        function = MAKE_ARRAY;
        result = countBytes;
        final LispObject chunkCount;
        final Symbol initialElement = INITIAL_ELEMENT;
        final Symbol nil = Lisp.NIL;
        chunkCount = thread.execute(BYTES_TO_INT, result);
        thread._values = null;
        final java.util.List<LispObject> read = new java.util.ArrayList<>();
        final LispObject buf1;// BUF1
        // (MAKE-BYTE-ARRAY *CHUNK-SIZE-BYTES*)
        final Symbol chunkSizeBytes = CHUNK_SIZE_BYTES;
        buf1 = thread.execute(makeByteArray, chunkSizeBytes.symbolValue(thread));
        LispObject index;
        index = ZERO;
        for (thread._values = null; true; index = index.incr()) {
            if (Lisp.interrupted) {
                Lisp.handleInterrupt();
            }
            if (index.isGreaterThanOrEqualTo(chunkCount)) {
                break;
            }
            // stop after the first chunk that could not be deserialized
            if (!index.plusp() || read.get(index.subtract(Fixnum.ONE).intValue()) != Lisp.NIL) {
                final LispObject chunk;
                // (DESERIALIZE-CHUNK STREAM BUF1)
                chunk = thread.execute(DESERIALIZE_CHUNK, stream, buf1);
                thread._values = null;
                read.add(chunk);
            }
            else {
                break;
            }
        }
        thread._values = null;
        // (MAKE-ARRAY (LENGTH READ) :INITIAL-ELEMENT NIL)
        chunks = thread.execute(function, Fixnum.getInstance(read.size()), initialElement, nil);
        for (int i = 0; i < read.size(); i++)
            chunks.aset(i, read.get(i));
        return chunks;
    }

}
