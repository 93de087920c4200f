/*
 * Points the stream at the leaf chunk that holds byte position POS. BRANCH-INDICES turns the
 * header's content size (getSlotValue_3) and POS into a path, and READ-CHUNK follows that path to
 * a (chunk offset) list. The chunk becomes CUR-LEAF, and CUR-LEAF-BOUNDS runs from POS minus the
 * offset to that start plus the chunk's slot 1. CUR-LEAF-COPIED is reset to NIL, so the next
 * EnsureCurLeafCopied call copies this freshly loaded leaf before it is written.
 */
package org.jallelix.lisp;

// Loads the leaf chunk that holds POS as the current leaf, sets its bounds
// and marks it as not yet copied.
public final class LoadCurLeaf1 extends CompiledPrimitive {
    static final Symbol SYM28035 = Lisp.internInPackage("READ-CHUNK", "FCFS");
    static final Symbol SYM28036 = Lisp.internInPackage("BRANCH-INDICES", "FCFS");
    static final Symbol SYM28037 = Symbol.SLOT_VALUE;
    static final Symbol SYM28038 = Lisp.internInPackage("HEADER", "FCFS");
    static final Symbol SYM28039 = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
    static final Symbol SYM28042 = Symbol.LENGTH;
    static final Symbol SYM28043 = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    static final Symbol SYM28044 = Symbol.DESTRUCTURING_BIND;
    static final LispObject OBJ28045 = Lisp.readObjectFromString("(CHUNK OFFSET)");
    static final LispInteger INT28046 = Fixnum.constants[2];
    static final Symbol SYM28047 = Lisp.internInPackage("%SET-SLOT-VALUE", "MOP");
    static final Symbol SYM28048 = Lisp.internInPackage("CUR-LEAF", "FCFS");
    static final Symbol SYM28049 = Lisp.internInPackage("CUR-LEAF-BOUNDS", "FCFS");
    static final Symbol SYM28050 = Lisp.internInPackage("CHUNK", "FCFS");
    static final Symbol SYM28051 = Lisp.internInPackage("CUR-LEAF-COPIED", "FCFS");

    @Override
    public final LispObject execute(LispObject fcs, LispObject pos)
    {
        final LispThread thread = LispThread.currentThread();
        final Symbol sym = LoadCurLeaf1.SYM28035;
        final Symbol sym2 = LoadCurLeaf1.SYM28036;
        final LispObject slotValue = thread.execute(LoadCurLeaf1.SYM28037, fcs, LoadCurLeaf1.SYM28038);
        // The header is type-checked before getSlotValue_3 reads from it.
        thread.execute(LoadCurLeaf1.SYM28039, slotValue, LoadCurLeaf1.SYM28038);
        final LispObject branchIndices = thread.execute(sym2, slotValue.getSlotValue_3(), pos);
        thread._values = null;
        final LispObject second = thread.execute(sym, fcs, branchIndices);
        thread._values = null;
        // READ-CHUNK must yield exactly two elements; any other length signals the error a
        // DESTRUCTURING-BIND over (CHUNK OFFSET) would raise, with 2 as both the minimum and
        // maximum count.
        if (((Fixnum)thread.execute(LoadCurLeaf1.SYM28042, second)).value != 2) {
            thread.execute(LoadCurLeaf1.SYM28043, LoadCurLeaf1.SYM28044, Lisp.NIL, second, LoadCurLeaf1.OBJ28045, LoadCurLeaf1.INT28046, LoadCurLeaf1.INT28046);
        }
        final LispObject car = second.car();
        final LispObject cadr = second.cadr();
        thread.execute(LoadCurLeaf1.SYM28047, fcs, LoadCurLeaf1.SYM28048, car);
        final Symbol sym3 = LoadCurLeaf1.SYM28047;
        final Symbol sym4 = LoadCurLeaf1.SYM28049;
        // Worked example: POS 1000 at offset 232 in a chunk whose slot 1 is 512 gives bounds (768
        // 1280), the leaf's first position and the one just past its end.
        final LispObject subtract = pos.subtract(cadr);
        final LispObject subtract2 = pos.subtract(cadr);
        // The type check precedes getSlotValue_1, which reads the chunk's size slot.
        thread.execute(LoadCurLeaf1.SYM28039, car, LoadCurLeaf1.SYM28050);
        thread.execute(sym3, fcs, sym4, new Cons(subtract, new Cons(subtract2.add(car.getSlotValue_1()))));
        thread._values = null;
        // Returns the value of the last %SET-SLOT-VALUE, which stores NIL.
        return thread.execute(LoadCurLeaf1.SYM28047, fcs, LoadCurLeaf1.SYM28051, Lisp.NIL);
    }
    
    public LoadCurLeaf1() {
        super(Lisp.internInPackage("LOAD-CUR-LEAF1", "FCFS"), Lisp.readObjectFromString("(FC-S POS)"));
    }
}
