/*
 * MAKE-CHUNK-ARRAY2 takes no arguments and returns a byte array of *CHUNK-SIZE* zeros with fill
 * pointer 0, so it starts empty while already holding room for one full chunk.
 */
package org.jallelix.lisp;

public final class append_tmpM1MVOBEJ_1 extends CompiledPrimitive {

    public append_tmpM1MVOBEJ_1() {
        super(Lisp.internInPackage("MAKE-CHUNK-ARRAY2", "FCFS"), Lisp.NIL);
    }

    private final static Symbol MAKE_BYTE_ARRAY = Lisp.internInPackage("MAKE-BYTE-ARRAY", "FCFS");
    private final static Symbol CHUNK_SIZE = Lisp.internInPackage("*CHUNK-SIZE*", "FCFS");
    private final static Symbol INITIAL_ELEMENT_KEY = Keyword.INITIAL_ELEMENT;
    private final static LispInteger ZERO = Fixnum.constants[0];
    private final static Symbol FILL_POINTER_KEY = Keyword.FILL_POINTER;

    @Override
    public final LispObject execute() {

        // *CHUNK-SIZE* is read through the current thread, so a dynamic rebinding changes the
        // length of the new array.
        final LispThread thread = LispThread.currentThread();

        //(fcfs::make-byte-array fcfs:*chunk-size* :initial-element 0 :fill-pointer 0)
        return thread.execute(MAKE_BYTE_ARRAY,
                CHUNK_SIZE.symbolValue(thread),
                INITIAL_ELEMENT_KEY, ZERO,
                FILL_POINTER_KEY, ZERO);

    }
}
