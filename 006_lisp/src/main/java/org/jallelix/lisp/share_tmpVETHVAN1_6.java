/*
 * Drives a whole receive. BEGIN-DESERIALIZATION builds the descriptor, then COMPUTE-REMAINDER and
 * REQUEST-FN alternate until nothing is missing, and FINISH-DESERIALIZATION links the results.
 * REQUEST-FN is called with the remainder and the stream, and each round reads one reply with
 * DESERIALIZE-CHUNKS. NIL from the first step makes the whole call return NIL.
 */
package org.jallelix.lisp;

public final class share_tmpVETHVAN1_6 extends CompiledPrimitive {
    static final Symbol SYM21008 = ((Symbol) Lisp.internInPackage("BEGIN-DESERIALIZATION", "FCFS"));

    static final Symbol SYM21009 = ((Symbol) Lisp.internInPackage("COMPUTE-REMAINDER", "FCFS"));

    static final Symbol SYM21012 = ((Symbol) Symbol.FINISH_OUTPUT);

    static final Symbol SYM21013 = ((Symbol) Lisp.internInPackage("DESERIALIZE-CHUNKS", "FCFS"));

    static final Symbol SYM21014 = ((Symbol) Lisp.internInPackage("FINISH-DESERIALIZATION", "FCFS"));

    @Override
    public final LispObject execute(LispObject dir, LispObject stream, LispObject requestFn) {
        final LispThread thread = LispThread.currentThread();
        final LispObject descriptor = thread.execute(share_tmpVETHVAN1_6.SYM21008, dir, stream);
        thread._values = null;
        if (descriptor != Lisp.NIL) {
            LispObject remainder = thread.execute(share_tmpVETHVAN1_6.SYM21009, descriptor);
            thread._values = null;
            // Request the missing chunks until nothing remains.
            while (remainder != Lisp.NIL) {
                // FINISH-OUTPUT pushes the request out before the reply is read; without it the
                // request could still sit in the stream's buffer while this side reads.
                thread.execute(requestFn, remainder, stream);
                thread.execute(share_tmpVETHVAN1_6.SYM21012, stream);
                // The value of DESERIALIZE-CHUNKS is ignored; only what COMPUTE-REMAINDER sees
                // afterwards decides whether another round runs.
                thread.execute(share_tmpVETHVAN1_6.SYM21013, stream);
                remainder = thread.execute(share_tmpVETHVAN1_6.SYM21009, descriptor);
                thread._values = null;
                if (Lisp.interrupted) {
                    Lisp.handleInterrupt();
                }
            }
            thread._values = null;
            // Reached only once COMPUTE-REMAINDER returns NIL, so linking runs after every round
            // of requests is done.
            return thread.execute(share_tmpVETHVAN1_6.SYM21014, descriptor);
        }
        return Lisp.NIL;
    }

    public share_tmpVETHVAN1_6() {
        super(Lisp.internInPackage("DESERIALIZATION-PROTOCOL", "FCFS"), Lisp.readObjectFromString("(DIR STREAM REQUEST-FN)"));
    }
}
