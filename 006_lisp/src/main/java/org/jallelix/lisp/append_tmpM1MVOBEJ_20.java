package org.jallelix.lisp;

public final class append_tmpM1MVOBEJ_20 extends CompiledPrimitive {

    public append_tmpM1MVOBEJ_20() {
        // Compiled FCAS-WRITE-SEQUENCE fills chunks at HEIGHT one at a time, recursing once per
        // chunk.
        super(Lisp.internInPackage("FCAS-WRITE-SEQUENCE", "FCFS"), Lisp.readObjectFromString("(FCAS SEQ START END HEIGHT)"));
    }

    private final static Symbol ENSURE_HEIGHT = Lisp.internInPackage("ENSURE-HEIGHT", "FCFS");
    private final static Symbol REPLACE = Symbol.REPLACE;
    private final static Symbol CHUNK_SIZE = Lisp.internInPackage("*CHUNK-SIZE*", "FCFS");
    private final static Symbol FILL_POINTER = Symbol.FILL_POINTER;
    private final static Symbol SET_FILL_POINTER = Lisp.internInPackage("%SET-FILL-POINTER", "SYSTEM");
    private final static Symbol START1_KEY = Lisp.internKeyword("START1");
    private final static Symbol START2_KEY = Lisp.internKeyword("START2");
    private final static Symbol FLUSH_NODE = Lisp.internInPackage("FLUSH-NODE", "FCFS");

    @Override
    public final LispObject execute(LispObject fcas, LispObject sequence, LispObject start, LispObject end, LispObject height) {

//        (if (plusp (- end start))
//          (let ((node (ensure-height fcas height)))
//            (let ((copy-length (min (- fcfs:*chunk-size* (fill-pointer node)) (- end start))))
//              (setf (fill-pointer node) (+ (fill-pointer node) copy-length))
//              (replace node sequence
//                       :start1 (- (fill-pointer node) copy-length)
//                       :start2 start)
//              (if (eql fcfs:*chunk-size* (fill-pointer node))
//                (flush-node fcas height))                 ;; => NIL
//              (fcas-write-sequence fcas sequence (+ start copy-length) end height))) ;; => NIL
//          nil)

        final LispThread thread = LispThread.currentThread();

        LispObject difference = end.subtract(start);
        
        // An empty or reversed range writes nothing and returns NIL.
        if (difference.plusp()) {
            
            final LispObject node = thread.execute(ENSURE_HEIGHT, fcas, height);
            thread._values = null;

            //(let ((copy-length (min (- fcfs:*chunk-size* (fill-pointer node)) (- end start))))
            LispObject copyLength = CHUNK_SIZE.symbolValue(thread).subtract(thread.execute(FILL_POINTER, node));
            // Takes the smaller of free space and remaining input. With chunk size 8, fill pointer
            // 5, start 0 and end 10: copy 3, the chunk fills, and the next call starts at 3.
            if (copyLength.isGreaterThanOrEqualTo(difference)) {
                copyLength = difference;
            }
            
            //(setf (fill-pointer node) (+ (fill-pointer node) copy-length))
            final LispObject newFillPointer = thread.execute(FILL_POINTER, node).add(copyLength);
            // The fill pointer is raised before REPLACE because REPLACE only writes up to the fill
            // pointer; START1 is therefore the old fill pointer.
            thread.execute(SET_FILL_POINTER, node, newFillPointer);

            //(replace node sequence
            //         :start1 (- (fill-pointer node) copy-length)
            //         :start2 start)
            thread.execute(REPLACE,
                    node, sequence,
                    START1_KEY, thread.execute(FILL_POINTER, node).subtract(copyLength),
                    START2_KEY, start);

            //(if (eql fcfs:*chunk-size* (fill-pointer node))
            //      (flush-node fcas height))
            if (CHUNK_SIZE.symbolValue(thread).isEqualTo(thread.execute(FILL_POINTER, node))) {
                // Runs only when the chunk is exactly full.
                thread.execute(FLUSH_NODE, fcas, height);
            }
            // Clears values from FLUSH-NODE before the recursive call.
            thread._values = null;

            //(fcas-write-sequence fcas sequence (+ start copy-length) end height)
            return thread.execute(this, fcas, sequence, start.add(copyLength), end, height);

        } else {
            return Lisp.NIL;
        }
    }
}
