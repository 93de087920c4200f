/*
 * Drives the recursion over chunk levels. When DECR is positive, the partition closure is wrapped
 * with a copy of the context, so it sees the same maximum depth. That closure is curried with DECR
 * and MAPCANed over X, so each hash in X is partitioned at depth DECR and the resulting lists are
 * concatenated.
 */
package org.jallelix.lisp;

// (LAMBDA (DECR X)
// (IF (PLUSP DECR)
// (MAPCAN (CURRY <partition-chunk-hashes closure> DECR) X)
// NIL))
public final class share_tmpVETHVAN1_12 extends CompiledClosure {

    final static Symbol MAPCAN = Symbol.MAPCAN;

    final static Symbol CURRY = Lisp.internInPackage("CURRY", "FCFS");

    public share_tmpVETHVAN1_12() {
        this(new ArgumentListProcessor(null, 2,
                new ArgumentListProcessor.OptionalParam[0],
                new ArgumentListProcessor.KeywordParam[0],
                false, false, null));
    }

    private share_tmpVETHVAN1_12(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }

    @Override
    public final LispObject execute(LispObject decr, LispObject x) {
        final LispThread thread = LispThread.currentThread();
        final ClosureBinding[] context = ctx;
        final LispObject result;
        // This guard ends the recursion: the partition closure calls back with its depth minus
        // one. For example, DECR 1 partitions X, and the nested call with 0 returns NIL.
        if (decr.plusp()) {
            final Symbol mapcan = MAPCAN;
            final Symbol curry = CURRY;
            final ClosureBinding[] context2 = new ClosureBinding[1];
            System.arraycopy(context, 0, context2, 0, 1);
            // Currying fixes the DEPTH argument, so MAPCAN supplies only each chunk hash.
            final LispObject curried = thread.execute(curry,
                    Lisp.makeCompiledClosure(share_tmpVETHVAN1_11.PARTITION_CHUNK_HASHES,
                            context2), decr);
            thread._values = null;
            result = thread.execute(mapcan, curried, x);
        }
        else {
            result = Lisp.NIL;
        }
        return result;
    }

}
