/*
 * A single closure slot holds the maximum depth. Its binding array is copied and handed to the
 * remainder mapper, which is started with that same depth and a one-element list holding ROOT. For
 * example, COMPUTE-DEPTH 3 gives max depth 2, so the mapper partitions ROOT at depth 2, reading
 * its hashes past *HEADER-SIZE*.
 */
package org.jallelix.lisp;

// (COMPUTE-REMAINDER2 ROOT): when ROOT's chunk is available, runs the
// remainder mapper over (LIST ROOT) with (1- (COMPUTE-DEPTH ROOT)) as both
// the starting depth and the closed-over maximum depth; otherwise (LIST ROOT).
public final class share_tmpVETHVAN1_11 extends CompiledPrimitive {

    final static Symbol CHUNK_AVAILABLE = Lisp.internInPackage("CHUNK-AVAILABLE", "FCFS");

    final static LispObject PARTITION_CHUNK_HASHES;

    final static Symbol COMPUTE_DEPTH
            = Lisp.internInPackage("COMPUTE-DEPTH", "FCFS");

    final static LispObject COMPUTE_REMAINDER_MAPPER;

    public share_tmpVETHVAN1_11() {
        super(Lisp.internInPackage("COMPUTE-REMAINDER2", "FCFS"), Lisp.readObjectFromString("(ROOT)"));
    }

    @Override
    public final LispObject execute(LispObject arg) {
        final LispThread thread = LispThread.currentThread();
        // Placeholder binding; it is replaced once the depth has been computed.
        final ClosureBinding[] context = {new ClosureBinding(null)};
        final LispObject available = thread.execute(CHUNK_AVAILABLE, arg);
        thread._values = null;
        if (available != Lisp.NIL) {
            final LispObject depth = thread.execute(COMPUTE_DEPTH, arg);
            thread._values = null;
            context[0] = new ClosureBinding(depth.subtract(Fixnum.ONE));
            final ClosureBinding[] context2 = new ClosureBinding[1];
            // The closure gets its own copy of the binding array rather than this frame's array.
            System.arraycopy(context, 0, context2, 0, 1);
            return Lisp.makeCompiledClosure(COMPUTE_REMAINDER_MAPPER, context2)
                    .execute(context[0].value, new Cons(arg));
        }
        return new Cons(arg);
    }

    static {
        // Shared instances of the partition and mapper closures, which share_tmpVETHVAN1_12 and
        // share_tmpVETHVAN1_13 reach through these static fields.
        PARTITION_CHUNK_HASHES = new share_tmpVETHVAN1_13();
        COMPUTE_REMAINDER_MAPPER = new share_tmpVETHVAN1_12();
    }

}
