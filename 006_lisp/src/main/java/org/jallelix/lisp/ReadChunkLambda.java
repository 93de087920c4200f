/*
 * Walks from a loaded chunk down the tree. Every branch index but the last selects a child hash in
 * the current chunk's buffer, and the child is fetched with CACHED-LOAD-CHUNK on the stream held
 * in the closure binding. The last index is checked as an offset below the reached chunk's size,
 * and (chunk offset) is returned.
 */
package org.jallelix.lisp;

// Closure over the stream: descends one chunk per branch index; the last
// index is the offset inside the reached chunk.
public final class ReadChunkLambda extends CompiledClosure
{
    static final Symbol cachedLoadChunkSym =
            Lisp.internInPackage("CACHED-LOAD-CHUNK", "FCFS");
    static final Symbol readHashFromBufSym =
            Lisp.internInPackage("READ-HASH-FROM-BUF", "FCFS");
    static final Symbol requireTypeSym =
            Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
    static final Symbol chunkSym = Lisp.internInPackage("CHUNK", "FCFS");
    static final Symbol assertErrorSym = 
            Lisp.internInPackage("ASSERT-ERROR", "SYSTEM");
    static final LispObject assertionForm = 
            Lisp.readObjectFromString("(< (CAR BI2) (CHUNK-SIZE CHUNK))");
    static final AbstractString chunkOffsetErrorFormat =
        new SimpleString("chunk offset ~A must be smaller than size ~A");

    public ReadChunkLambda()
    {
        // Two required parameters, (chunk bi), with no optional, keyword or rest parameters.
        this(new ArgumentListProcessor(null, 2, new ArgumentListProcessor.OptionalParam[0],
                new ArgumentListProcessor.KeywordParam[0], false, false,
                null));
    }

    private ReadChunkLambda(ArgumentListProcessor processor)
    {
        super(processor);
        processor.setFunction(this);
    }

    @Override
    public final LispObject execute(LispObject chunk, LispObject bi)
    {
        LispThread thread = LispThread.currentThread();
        ClosureBinding[] ctx = super.ctx;
        // Example: BI (3 7 100) reads the hash at index 3 of the root's buffer and loads that
        // child, then does the same with index 7 of the child's buffer, leaving (100) as the
        // offset list.
        while (bi.cdr() != Lisp.NIL) {
            LispObject bi2 = bi;
            LispObject fcs = ctx[0].value;
            thread.execute(requireTypeSym, chunk, chunkSym);
            // Slot 2 of a CHUNK is the buffer the hash is read from, at the position given by the
            // current index.
            LispObject hash = thread.execute(readHashFromBufSym,
                                             chunk.getSlotValue_2(),
                                             bi2.car());
            thread._values = null;
            chunk = thread.execute(cachedLoadChunkSym, fcs, hash);
            bi = bi2.cdr();
            thread._values = null;
        }
        LispObject bi2 = bi;
        // Works like ASSERT: if the offset is not below the chunk size, ASSERT-ERROR is signalled
        // and, if it returns, the test runs again.
        while (true) {
            LispObject car = bi2.car();
            thread.execute(requireTypeSym, chunk, chunkSym);
            if (car.isLessThan(chunk.getSlotValue_1())) {
                break;
            }
            LispObject offset = bi2.car();
            thread.execute(requireTypeSym, chunk, chunkSym);
            thread.execute(assertErrorSym,
                    assertionForm, Lisp.NIL, chunkOffsetErrorFormat,
                    offset,
                    chunk.getSlotValue_1());
            if (Lisp.interrupted) Lisp.handleInterrupt();
        }
        thread._values = null;
        final LispObject car = bi2.car();
        // Returns a fresh two-element list of the reached chunk and the offset.
        return new Cons(chunk, new Cons(car));
    }    
}
