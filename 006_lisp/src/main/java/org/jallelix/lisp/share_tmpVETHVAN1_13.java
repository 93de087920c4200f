/*
 * Partitions one chunk at a given depth. It loads the chunk and reads its hash vector, offset by
 * *HEADER-SIZE* only when DEPTH equals the closed-over maximum depth. Hashes whose chunk is
 * available are collected for the next level; the others go to the remainder. Available hashes are
 * sent to the remainder mapper with DEPTH minus one, and the result is the remainder followed by
 * the mapped lists.
 */
package org.jallelix.lisp;

// (LAMBDA (DEPTH CHUNK-HASHES)
// (LET* ((CHUNK (LOAD-CHUNK CHUNK-HASHES))
// (HASHES (READ-HASHES-FROM-CHUNK CHUNK
// (IF (= DEPTH MAX-DEPTH) *HEADER-SIZE* 0)))
// TO-PROCESS REMAINDER)
// (DOTIMES (I (LENGTH HASHES))
// (IF (CHUNK-AVAILABLE (SVREF HASHES I))
// (SETQ TO-PROCESS (CONS (SVREF HASHES I) TO-PROCESS))
// (SETQ REMAINDER (CONS (SVREF HASHES I) REMAINDER))))
// (APPEND REMAINDER
// (FUNCALL <remainder mapper> (1- DEPTH) TO-PROCESS))))
// MAX-DEPTH is the closed-over value.
public final class share_tmpVETHVAN1_13 extends CompiledClosure {

    final static Symbol CHUNK_AVAILABLE
            = Lisp.internInPackage("CHUNK-AVAILABLE", "FCFS");

    final static Symbol APPEND = Symbol.APPEND;

    final static Symbol LENGTH = Symbol.LENGTH;

    final static Symbol LOAD_CHUNK = Lisp.internInPackage("LOAD-CHUNK", "FCFS");

    final static Symbol HEADER_SIZE
            = Lisp.internInPackage("*HEADER-SIZE*", "FCFS");

    final static Symbol READ_HASHES_FROM_CHUNK
            = Lisp.internInPackage("READ-HASHES-FROM-CHUNK", "FCFS");

    final static LispInteger ZERO = Fixnum.constants[0];

    public share_tmpVETHVAN1_13() {
        this(new ArgumentListProcessor(null, 2,
                new ArgumentListProcessor.OptionalParam[0],
                new ArgumentListProcessor.KeywordParam[0],
                false, false, null));
    }

    private share_tmpVETHVAN1_13(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }

    @Override
    public final LispObject execute(LispObject depth, LispObject chunkHashes) {
        final LispThread thread = LispThread.currentThread();
        final ClosureBinding[] context = ctx;
        final Symbol readHashes = READ_HASHES_FROM_CHUNK;
        // (LOAD-CHUNK CHUNK-HASHES)
        final LispObject chunk = thread.execute(LOAD_CHUNK, chunkHashes);
        LispObject value;
        // Numeric comparison with the maximum depth. With a maximum of 2, depth 2 reads past the
        // header bytes, while depth 1 reads from offset 0.
        if (depth.isEqualTo(context[0].value)) {
            value = HEADER_SIZE.symbolValue(thread);
        }
        else {
            value = ZERO;
        }
        thread._values = null;
        // (READ-HASHES-FROM-CHUNK CHUNK VALUE)
        final LispObject hashes = thread.execute(readHashes, chunk, value);
        LispObject toProcess = Lisp.NIL;
        LispObject remainder = Lisp.NIL;
        thread._values = null;
        // LENGTH is called again on every pass, since the loop test calls it each time.
        for (LispObject index = ZERO;
             !index.isGreaterThanOrEqualTo(((Fixnum) thread.execute(LENGTH, hashes)).value);
             index = index.incr()) {
            // Lets a pending interrupt be handled during long hash vectors.
            if (Lisp.interrupted) {
                Lisp.handleInterrupt();
            }
            final boolean available = thread.execute(CHUNK_AVAILABLE,
                    hashes.SVREF(index.intValue())) != Lisp.NIL;
            thread._values = null;
            final LispObject hash = hashes.SVREF(index.intValue());
            if (available) {
                // Consing prepends, so both lists come out reversed. For example, vector [a b c]
                // with nothing available gives remainder (c b a).
                toProcess = new Cons(hash, toProcess);
            }
            else {
                remainder = new Cons(hash, remainder);
            }
        }
        thread._values = null;
        final ClosureBinding[] context2 = new ClosureBinding[1];
        System.arraycopy(context, 0, context2, 0, 1);
        // The mapper returns NIL once DEPTH minus one is not positive. So at depth 1, hashes whose
        // chunk is available are left out of the result; for example, a available and b not gives
        // just (b).
        final LispObject mapped = Lisp.makeCompiledClosure(
                share_tmpVETHVAN1_11.COMPUTE_REMAINDER_MAPPER, context2)
                .execute(depth.subtract(Fixnum.ONE), toProcess);
        thread._values = null;
        // Remainder first, then the deeper results.
        return thread.execute(APPEND, remainder, mapped);
    }

}
