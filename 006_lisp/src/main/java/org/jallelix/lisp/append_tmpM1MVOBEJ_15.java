/*
 * FCAS-NODE returns the element at index HEIGHT of the FCAS object's BRANCH list, like (nth height
 * branch).
 */
package org.jallelix.lisp;

public final class append_tmpM1MVOBEJ_15 extends CompiledPrimitive {

    public append_tmpM1MVOBEJ_15() {
        super(Lisp.internInPackage("FCAS-NODE", "FCFS"), Lisp.readObjectFromString("(FCAS HEIGHT)"));
    }
    private final static Symbol SLOT_VALUE = Symbol.SLOT_VALUE;
    private final static Symbol BRANCH = Lisp.internInPackage("BRANCH", "FCFS");
    private final static Symbol NTHCDR = Symbol.NTHCDR;

    @Override
    public final LispObject execute(LispObject fcas, LispObject height) {

        final LispThread thread = LispThread.currentThread();

        // (slot-value fcas 'fcfs::branch)
        final LispObject slotValue = thread.execute(SLOT_VALUE, fcas, BRANCH);
        // (nthcdr height slot-value)
        final LispObject nthCdr = thread.execute(NTHCDR, height, slotValue);

        // With branch (a b c), height 1 gives (b c) and so b; a height past the end makes NTHCDR
        // return NIL, and car of NIL is NIL.
        return nthCdr.car();
    }
}
