/*
 * Runs COMPUTE-REMAINDER2 on ROOT, then checks CHUNK-AVAILABLE on ROOT. When it is true, the
 * header is loaded, checked with REQUIRE-TYPE against HEADER, and its third slot is passed through
 * COMPUTE-REMAINDER2. The two lists are joined with APPEND, ROOT's list first.
 */
package org.jallelix.lisp;

// (COMPUTE-REMAINDER3 ROOT): the remainder of ROOT, followed by the
// remainder computed from the loaded header when ROOT's chunk is available.
public final class share_tmpVETHVAN1_10 extends CompiledPrimitive {

    final static Symbol CHUNK_AVAILABLE
            = Lisp.internInPackage("CHUNK-AVAILABLE", "FCFS");

    final static Symbol APPEND = Symbol.APPEND;

    final static Symbol HEADER = Lisp.internInPackage("HEADER", "FCFS");

    final static Symbol LOAD_HEADER = Lisp.internInPackage("LOAD-HEADER", "FCFS");

    final static Symbol COMPUTE_REMAINDER2
            = Lisp.internInPackage("COMPUTE-REMAINDER2", "FCFS");

    final static Symbol REQUIRE_TYPE
            = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");

    public share_tmpVETHVAN1_10() {
        super(Lisp.internInPackage("COMPUTE-REMAINDER3", "FCFS"), Lisp.readObjectFromString("(ROOT)"));
    }

    @Override
    public final LispObject execute(LispObject arg) {
        final LispThread thread = LispThread.currentThread();
        final LispObject remainder = thread.execute(COMPUTE_REMAINDER2, arg);
        final LispObject available = thread.execute(CHUNK_AVAILABLE, arg);
        thread._values = null;
        final LispObject headerRemainder;
        if (available != Lisp.NIL) {
            final LispObject header = thread.execute(LOAD_HEADER, arg);
            thread._values = null;
            // The loaded object is checked as a HEADER before its slot is read by index with
            // getSlotValue_2.
            thread.execute(REQUIRE_TYPE, header, HEADER);
            // third slot of the HEADER structure
            headerRemainder = thread.execute(COMPUTE_REMAINDER2, header.getSlotValue_2());
        }
        else {
            // With NIL as the second list, APPEND yields a list with just the elements of ROOT's
            // own remainder.
            headerRemainder = Lisp.NIL;
        }
        thread._values = null;
        return thread.execute(APPEND, remainder, headerRemainder);
    }

}
