/*
 * Resolves a list of branch indices to a chunk. It loads the root chunk through CACHED-LOAD-CHUNK
 * using the stream's ROOT-CHUNK-HASH slot. It then hands the root chunk and BI to a
 * ReadChunkLambda closure that captures the stream.
 */
package org.jallelix.lisp;

// Follows the branch indices BI down from the root chunk and returns
// the list (chunk offset).
public final class ReadChunk extends CompiledPrimitive {
    static final LispObject readChunkLambda = new ReadChunkLambda();
    static final Symbol cachedLoadChunkSym =
            Lisp.internInPackage("CACHED-LOAD-CHUNK", "FCFS");
    static final Symbol slotValueSym = Symbol.SLOT_VALUE;
    static final Symbol rootChunkHashSym =
            Lisp.internInPackage("ROOT-CHUNK-HASH", "FCFS");

    @Override
    public final LispObject execute(LispObject fcs, LispObject bi)
    {
        LispThread thread = LispThread.currentThread();
        // The stream is kept in a closure binding so the shared ReadChunkLambda can reach it as
        // ctx[0] once it is made into a closure.
        ClosureBinding[] ctx = new ClosureBinding[]{new ClosureBinding(fcs)};
        ClosureBinding[] rec = new ClosureBinding[1];
        System.arraycopy(ctx, 0, rec, 0, 1);
        LispObject rc = Lisp.makeCompiledClosure((CompiledClosure)readChunkLambda, rec);
        LispObject loadedChunk = thread.execute(cachedLoadChunkSym, ctx[0].value,
                thread.execute(slotValueSym, ctx[0].value, rootChunkHashSym));
        thread._values = null;
        // The result is the (chunk offset) list built by the closure; LoadCurLeaf1 destructures
        // exactly these two elements.
        return rc.execute(loadedChunk, bi);
    }
    
    public ReadChunk() {
        super(Lisp.internInPackage("READ-CHUNK", "FCFS"), Lisp.readObjectFromString("(FC-S BI)"));
    }
}
