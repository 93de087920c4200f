/*
 * ENSURE-HEIGHT returns the element at index HEIGHT of FCAS's BRANCH list, growing the list with
 * fresh chunk arrays from MAKE-CHUNK-ARRAY2 until that index exists. Each pass that finds no node
 * appends one array, stores the longer list back in the slot, and calls itself again.
 */
package org.jallelix.lisp;

public final class append_tmpM1MVOBEJ_17 extends CompiledPrimitive {

    public append_tmpM1MVOBEJ_17() {
        super(Lisp.internInPackage("ENSURE-HEIGHT", "FCFS"), Lisp.readObjectFromString("(FCAS HEIGHT)"));
    }
    private final static Symbol SLOT_VALUE = Symbol.SLOT_VALUE;
    private final static Symbol BRANCH = Lisp.internInPackage("BRANCH", "FCFS");
    private final static Symbol NTHCDR = Symbol.NTHCDR;
    private final static Symbol MAKE_CHUNK_ARRAY2 = Lisp.internInPackage("MAKE-CHUNK-ARRAY2", "FCFS");
    private final static Symbol NCONC = Symbol.NCONC;
    private final static Symbol SET_SLOT_VALUE = Lisp.internInPackage("%SET-SLOT-VALUE", "MOP");

    @Override
    public final LispObject execute(LispObject fcas, LispObject height) {

//        (let ((node (nthcdr height (slot-value fcas 'fcfs::branch))))
//          (if node
//            (car node)
//            (let ((new-branch (nconc (slot-value fcas 'fcfs::branch)
//                                     (list (fcfs::make-chunk-array2)))))
//              (setf (slot-value fcas 'fcfs::branch) new-branch)
//              (ensure-height fcas height))))

        final LispThread thread = LispThread.currentThread();

        final LispObject node = thread.execute(NTHCDR, height, thread.execute(SLOT_VALUE, fcas, BRANCH));

        // NTHCDR gives NIL only when the list has at most HEIGHT elements; for example, a
        // one-element branch with height 2 needs two appends before the third element is returned.
        if (node != Lisp.NIL) {

            return node.car();

        } else {

            // NCONC changes the list in place but returns a new list when the branch is empty, so
            // its result is written back to the slot afterwards.
            final LispObject _slotValue = thread.execute(SLOT_VALUE, fcas, BRANCH);
            final LispObject _chunkArray = thread.execute(MAKE_CHUNK_ARRAY2);
            thread._values = null;
            // (nconc (slot-value fcas 'fcfs::branch)
            //        (list (fcfs::make-chunk-array2)))
            final LispObject _nconc = thread.execute(NCONC, _slotValue, new Cons(_chunkArray));

            // (mop:%set-slot-value fcas 'fcfs::branch ...)
            thread.execute(SET_SLOT_VALUE, fcas, BRANCH, _nconc);
            thread._values = null;

            // Each recursion adds one element, so the call depth is the number of missing elements
            // plus one.
            return thread.execute(this, fcas, height);
        }
    }
}
