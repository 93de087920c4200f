/*
 * Setf function for FCAS-NODE: it replaces the element at index HEIGHT of FCAS's BRANCH list with
 * VAL in place and returns VAL.
 */
package org.jallelix.lisp;

public final class append_tmpM1MVOBEJ_16 extends CompiledPrimitive {

    public append_tmpM1MVOBEJ_16() {
        super(Lisp.NIL, Lisp.readObjectFromString("(VAL FCAS HEIGHT)"));
    }
    private final static Symbol SLOT_VALUE = Symbol.SLOT_VALUE;
    private final static Symbol BRANCH = Lisp.internInPackage("BRANCH", "FCFS");
    private final static Symbol NTHCDR = Symbol.NTHCDR;

    @Override
    public final LispObject execute(LispObject newVal, LispObject fcas, LispObject height) {
        final LispThread thread = LispThread.currentThread();
        final LispObject slotValue = thread.execute(SLOT_VALUE, fcas, BRANCH);
        final LispObject nthCdr = thread.execute(NTHCDR, height, slotValue);
        // This needs a cons at that index, so HEIGHT must be below the branch length;
        // ENSURE-HEIGHT can grow the list first.
        nthCdr.setCar(newVal);
        
        return newVal;
    }
}
