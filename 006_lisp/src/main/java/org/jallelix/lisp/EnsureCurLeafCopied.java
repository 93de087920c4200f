/*
 * Copy-on-write guard for a stream's current leaf. It reads the CUR-LEAF-COPIED slot and, while
 * that is NIL, puts a COPY-CHUNK copy of CUR-LEAF back into CUR-LEAF and sets the flag to T. Later
 * calls then do nothing until the flag is reset, which LoadCurLeaf1 does when it loads a new leaf.
 */
package org.jallelix.lisp;

// Replaces the current leaf by a copy of it, once, and marks it as copied.
public final class EnsureCurLeafCopied extends CompiledPrimitive {
    static final Symbol slotValueSym = Symbol.SLOT_VALUE;
    static final Symbol curLeafCopiedSym =
        Lisp.internInPackage("CUR-LEAF-COPIED", "FCFS");
    static final Symbol setSlotValueSym =
        Lisp.internInPackage("%SET-SLOT-VALUE", "MOP");
    static final Symbol curLeafSym = Lisp.internInPackage("CUR-LEAF", "FCFS");
    static final Symbol copyChunkSym =
        Lisp.internInPackage("COPY-CHUNK", "FCFS");
    
    @Override
    public final LispObject execute(LispObject fcs)
    {
        LispThread thread = LispThread.currentThread();
        LispObject val = thread.execute(slotValueSym, fcs, curLeafCopiedSym);
        if (val == Lisp.NIL) {
            // The copy is stored in CUR-LEAF before the flag is set, so a failure in COPY-CHUNK or
            // the first store leaves the flag NIL and the next call tries again.
            LispObject copy = thread.execute(copyChunkSym,
                            thread.execute(slotValueSym, fcs, curLeafSym));
            thread._values = null;
            thread.execute(setSlotValueSym, fcs, curLeafSym, copy);
            thread._values = null;
            return thread.execute(setSlotValueSym, fcs, curLeafCopiedSym,
                                Lisp.T);
        } else {
            // Already copied: returns NIL, whereas the copying path returns the value of the final
            // %SET-SLOT-VALUE.
            return Lisp.NIL;
        }
    }
    
    public EnsureCurLeafCopied() {
        super(Lisp.internInPackage("ENSURE-CUR-LEAF-COPIED", "FCFS"),
                Lisp.readObjectFromString("(FC-S)"));
    }
}
