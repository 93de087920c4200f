/*
 * Plain two-argument form of the single-byte write: it builds a one-element byte array holding B
 * and writes it to S with STREAM-WRITE-SEQUENCE over the range 0 to 1.
 */
package org.jallelix.lisp;

public final class append_tmpM1MVOBEJ_14 extends CompiledPrimitive {

    public append_tmpM1MVOBEJ_14() {
        super(Lisp.NIL, Lisp.readObjectFromString("(S B)"));
    }
    private final static Symbol STREAM_WRITE_SEQUENCE = Lisp.internInPackage("STREAM-WRITE-SEQUENCE", "TRIVIAL-GRAY-STREAMS");
    private final static Symbol MAKE_BYTE_ARRAY = Lisp.internInPackage("MAKE-BYTE-ARRAY", "FCFS");
    /**
     * ONE serves both as the array length and as the end of the written range.
     */
    private final static LispInteger ONE = Fixnum.constants[1];
    private final static Symbol INITIAL_ELEMENT_KEY = Keyword.INITIAL_ELEMENT;
    private final static LispInteger ZERO = Fixnum.constants[0];

    @Override
    public final LispObject execute(LispObject stream, LispObject byteValue) {

        final LispThread thread = LispThread.currentThread();

        //(fcfs::make-byte-array 1 :initial-element byte)
        final LispObject chunk = thread.execute(MAKE_BYTE_ARRAY,
                ONE, INITIAL_ELEMENT_KEY, byteValue);
        // This resets the thread's multiple values so that those from MAKE-BYTE-ARRAY do not stay
        // set.
        thread._values = null;

        //(trivial-gray-streams:stream-write-sequence stream chunk 0 1)
        return thread.execute(STREAM_WRITE_SEQUENCE, stream, chunk, ZERO, ONE);

    }
}
