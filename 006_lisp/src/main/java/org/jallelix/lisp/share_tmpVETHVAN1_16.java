package org.jallelix.lisp;

// (READ-NETWORK-BYTES BUF STREAM COUNT): BUF when exactly COUNT bytes were read, else NIL.
public final class share_tmpVETHVAN1_16 extends CompiledPrimitive {

    final static Symbol READ_SEQUENCE = Symbol.READ_SEQUENCE;

    final static Symbol END = Keyword.END;

    public share_tmpVETHVAN1_16() {
        super(Lisp.internInPackage("READ-NETWORK-BYTES", "FCFS"), Lisp.readObjectFromString("(BUF STREAM COUNT)"));
    }

    @Override
    public final LispObject execute(LispObject buf, LispObject stream, LispObject count) {
        // With start 0, READ-SEQUENCE returns the count of elements filled, so reaching end of
        // input early gives NIL.
        return count.isEqualTo(LispThread.currentThread().execute(READ_SEQUENCE, buf, stream, END, count))
                ? buf : Lisp.NIL;
    }

}
