package org.jallelix.lisp;

// (DESERIALIZE-CHUNK STREAM BUF1): reads the chunk size into BUF1; if it
// does not exceed *CHUNK-SIZE*, reads that many bytes of data into a new
// chunk array and saves (MAKE-CHUNK :SIZE SIZE :DATA DATA).
// Returns NIL when a read comes up short or the size is too large.
public final class share_tmpVETHVAN1_15 extends CompiledPrimitive {

    final static Symbol READ_NETWORK_BYTES
            = Lisp.internInPackage("READ-NETWORK-BYTES", "FCFS");

    final static Symbol CHUNK_SIZE_BYTES
            = Lisp.internInPackage("*CHUNK-SIZE-BYTES*", "FCFS");

    final static Symbol BYTES_TO_INT
            = Lisp.internInPackage("BYTES-TO-INT", "FCFS");

    final static Symbol CHUNK_SIZE
            = Lisp.internInPackage("*CHUNK-SIZE*", "FCFS");

    final static Symbol MAKE_CHUNK_ARRAY
            = Lisp.internInPackage("MAKE-CHUNK-ARRAY", "FCFS");

    final static Symbol SAVE_CHUNK = Lisp.internInPackage("SAVE-CHUNK", "FCFS");

    final static Symbol MAKE_CHUNK = Lisp.internInPackage("MAKE-CHUNK", "FCFS");

    final static Symbol SIZE = Keyword.SIZE;

    final static Symbol DATA = Lisp.internKeyword("DATA");

    public share_tmpVETHVAN1_15() {
        super(Lisp.internInPackage("DESERIALIZE-CHUNK", "FCFS"), Lisp.readObjectFromString("(STREAM BUF1)"));
    }

    @Override
    public final LispObject execute(LispObject stream, LispObject buf1) {
        final LispThread thread = LispThread.currentThread();
        // (READ-NETWORK-BYTES BUF1 STREAM *CHUNK-SIZE-BYTES*)
        final LispObject value;
        final Symbol readNetworkBytes = READ_NETWORK_BYTES;
        final Symbol chunkSizeBytes = CHUNK_SIZE_BYTES;
        // On success this is BUF1 itself, filled with the size bytes.
        value = thread.execute(readNetworkBytes, buf1, stream, chunkSizeBytes.symbolValue(thread));
        thread._values = null;
        if (value == Lisp.NIL) {
            return Lisp.NIL;
        }
        // (BYTES-TO-INT VALUE)
        final LispObject size;// SIZE
        size = thread.execute(BYTES_TO_INT, value);
        thread._values = null;
        // (<= SIZE *CHUNK-SIZE*)
        final LispObject value2;
        // An oversize chunk is rejected before any data is read, so those bytes stay on the
        // stream.
        if (size.IS_LE(CHUNK_SIZE.symbolValue(thread)) != Lisp.NIL) {
            // (READ-NETWORK-BYTES (MAKE-CHUNK-ARRAY) STREAM SIZE)
            final LispObject chunkArray = thread.execute(MAKE_CHUNK_ARRAY);
            thread._values = null;
            // A size of zero reads nothing and still counts as a full read.
            value2 = thread.execute(readNetworkBytes, chunkArray, stream, size);
        }
        else {
            value2 = Lisp.NIL;
        }
        final LispObject data;// DATA
        data = value2;
        thread._values = null;
        if (data != Lisp.NIL) {
            // (SAVE-CHUNK (MAKE-CHUNK :SIZE SIZE :DATA DATA))
            return thread.execute(SAVE_CHUNK,
                    thread.execute(MAKE_CHUNK, SIZE, size, DATA, data));
        }
        // NIL makes DESERIALIZE-CHUNKS stop reading further chunks.
        return Lisp.NIL;
    }

}
