/*
 * Fast write into the current leaf. When POSITIONED-WITHIN-CUR-LEAF-BOUNDS holds,
 * ENSURE-CUR-LEAF-COPIED runs first and POS-INCF yields the position to use. B is then stored in
 * the leaf's byte buffer at that position minus the leaf's first bound. Otherwise LOAD-CUR-LEAF
 * brings in the leaf for the current file position and the method calls itself again.
 */
package org.jallelix.lisp;

// Stores B in the current leaf at the stream position, loading the leaf for
// that position first when it lies outside the current leaf's bounds.
public final class WriteByte1 extends CompiledPrimitive {
    static final Symbol positionedWithinCurLeafBoundsSym =
        Lisp.internInPackage("POSITIONED-WITHIN-CUR-LEAF-BOUNDS", "FCFS");
    static final Symbol ensureCurLeafCopiedSym =
        Lisp.internInPackage("ENSURE-CUR-LEAF-COPIED", "FCFS");
    static final Symbol slotValueSym = Symbol.SLOT_VALUE;
    static final Symbol curLeafSym = Lisp.internInPackage("CUR-LEAF", "FCFS");
    static final Symbol requireTypeSym =
        Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
    static final Symbol chunkSym = Lisp.internInPackage("CHUNK", "FCFS");
    static final Symbol posIncfSym = Lisp.internInPackage("POS-INCF", "FCFS");
    static final Symbol curLeafBoundsSym =
        Lisp.internInPackage("CUR-LEAF-BOUNDS", "FCFS");
    static final Symbol loadCurLeafSym =
        Lisp.internInPackage("LOAD-CUR-LEAF", "FCFS");
    static final Symbol streamFilePositionSym =
        Lisp.internInPackage("STREAM-FILE-POSITION", "TRIVIAL-GRAY-STREAMS");

    public WriteByte1() {
        super(Lisp.internInPackage("WRITE-BYTE1", "FCFS"), 
                Lisp.readObjectFromString("(FC-S B)"));
    }

    @Override
    public final LispObject execute(LispObject fcs, LispObject b)
    {
        LispThread thread = LispThread.currentThread();
        LispObject withinBounds = thread.execute(positionedWithinCurLeafBoundsSym, fcs);
        thread._values = null;
        if (withinBounds != Lisp.NIL) {
            // The copy step comes before CUR-LEAF is read, so the buffer fetched below is that of
            // the leaf as it stands after copying.
            thread.execute(ensureCurLeafCopiedSym, fcs);
            thread._values = null;
            final LispObject curLeaf =
                    thread.execute(slotValueSym, fcs, curLeafSym);
            thread.execute(requireTypeSym, curLeaf, chunkSym);            
            final LispObject bytes = curLeaf.getSlotValue_2();
            final LispObject pos = thread.execute(posIncfSym, fcs);
            final LispObject startPos =
                    thread.execute(slotValueSym, fcs, curLeafBoundsSym).car();
            thread._values = null;
            // Example: bounds starting at 768 and POS-INCF giving 1000 store B at buffer index
            // 232; intValue narrows the offset, so it must fit in an int.
            final int offset = pos.subtract(startPos).intValue();
            bytes.aset(offset, b);
            return b;
        } else {
            LispObject streamFilePos = thread.execute(streamFilePositionSym, fcs);
            thread._values = null;
            thread.execute(loadCurLeafSym, fcs, streamFilePos);
            thread._values = null;
            // The retry re-runs the bounds test, so this branch repeats for as long as the loaded
            // leaf's bounds exclude the position.
            return thread.execute(this, fcs, b);            
        }
    }
}
