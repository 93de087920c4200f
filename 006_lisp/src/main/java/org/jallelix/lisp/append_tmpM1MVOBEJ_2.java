/*
 * MAKE-CACHEABLE-CHUNK wraps byte array NODE in a chunk via MAKE-CHUNK. It records how many bytes
 * NODE holds as :SIZE, then opens the fill pointer up to *CHUNK-SIZE*.
 */
package org.jallelix.lisp;

public final class append_tmpM1MVOBEJ_2 extends CompiledPrimitive {

    public append_tmpM1MVOBEJ_2() {
        super(Lisp.internInPackage("MAKE-CACHEABLE-CHUNK", "FCFS"), Lisp.readObjectFromString("(NODE)"));
    }

    private final static Symbol MAKE_CHUNK = Lisp.internInPackage("MAKE-CHUNK", "FCFS");
    private final static Symbol SIZE_KEY = Keyword.SIZE;
    private final static Symbol DATA_KEY = Lisp.internKeyword("DATA");
    private final static Symbol CHUNK_SIZE = Lisp.internInPackage("*CHUNK-SIZE*", "FCFS");
    private final static Symbol FILL_POINTER = Symbol.FILL_POINTER;
    private final static Symbol SET_FILL_POINTER = Lisp.internInPackage("%SET-FILL-POINTER", "SYSTEM");

    @Override
    public final LispObject execute(LispObject node) {

        final LispThread thread = LispThread.currentThread();

        //(let ((size (fill-pointer node)))
        //  (setf (fill-pointer node) fcfs:*chunk-size*)
        //  (fcfs:make-chunk :data node :size size))

        
        final LispObject size = thread.execute(FILL_POINTER, node);
        // The size must be read before the fill pointer moves; for example, a node with fill
        // pointer 100 and a chunk size of 4096 gives size 100, while the array's active length
        // becomes 4096.
        thread.execute(SET_FILL_POINTER, node, CHUNK_SIZE.symbolValue(thread));
        // This drops the multiple values from the setter before MAKE-CHUNK is called.
        thread._values = null;

        return thread.execute(MAKE_CHUNK,
                              DATA_KEY, node,
                              SIZE_KEY, size);
    }
}
