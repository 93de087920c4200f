/*
 * Compares the stream's file position with MAX-CHUNKED-CAPACITY of its header, telling whether a
 * byte can still land inside the chunks already allocated. WriteByteToStream and WriteByteFromArgs
 * call it only after PositionedBeforeContentSize returned NIL.
 */
package org.jallelix.lisp;

// True when the stream position lies before the capacity of the allocated chunks.
public final class PositionedBeforeMaxEndOfLastChunk extends CompiledPrimitive {
    static final Symbol streamFilePositionSym =
        Lisp.internInPackage("STREAM-FILE-POSITION", "TRIVIAL-GRAY-STREAMS");
    static final Symbol maxChunkedCapacitySym =
        Lisp.internInPackage("MAX-CHUNKED-CAPACITY", "FCFS");
    static final Symbol slotValueSym = Symbol.SLOT_VALUE;
    static final Symbol headerSym = Lisp.internInPackage("HEADER", "FCFS");
    
    @Override
    public final LispObject execute(LispObject fcs)
    {
        LispThread thread = LispThread.currentThread();
        LispObject streamFilePos = thread.execute(streamFilePositionSym, fcs);
        // No REQUIRE-TYPE here, because MaxChunkedCapacity checks the header type itself.
        LispObject maxChunkedCapacity = 
                thread.execute(maxChunkedCapacitySym,
                    thread.execute(slotValueSym, fcs, headerSym));
        thread._values = null;
        // Example: *CHUNK-SIZE* 256 and content size 1000 give capacity 1024, so positions 1000
        // through 1023 return T and 1024 returns NIL.
        LispObject result = streamFilePos.IS_LT(maxChunkedCapacity);
        return result;
    }
    
    public PositionedBeforeMaxEndOfLastChunk() {
        super(Lisp.internInPackage("POSITIONED-BEFORE-MAX-END-OF-LAST-CHUNK", 
                                   "FCFS"),
              Lisp.readObjectFromString("(FC-S)"));
    }
}
