/*
 * Encodes every field of a HEADER into buf at positions taken from the offset special variables,
 * in the layout that READ-HEADER-AUX decodes. The type, metadata flag and depth are single
 * elements stored with aset. The metadata hash goes through WRITE-HASH-TO-BUF. Each size goes
 * through WRITE-SIZE at the default width, except the filesystem version, which uses *FS-BYTES*.
 * Every slot read is preceded by REQUIRE-TYPE on h.
 */
package org.jallelix.lisp;

// ### write-header-aux
// write-header-aux h buf
public final class chunk_tree_tmpCYTP5ZY5_50 extends CompiledPrimitive
{
    public chunk_tree_tmpCYTP5ZY5_50()
    {
        super(Lisp.internInPackage("WRITE-HEADER-AUX", "FCFS"), Lisp.readObjectFromString("(H BUF)"));
    }
    static final Symbol REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
    static final Symbol HEADER = Lisp.internInPackage("HEADER", "FCFS");
    static final Symbol TYPE_OFFSET = Lisp.internInPackage("*TYPE-OFFSET*", "FCFS");
    static final Symbol FILE = Lisp.internInPackage("FILE", "FCFS");
    static final LispInteger ZERO = Fixnum.constants[0];
    static final LispInteger ONE = Fixnum.constants[1];
    static final Symbol METADATAP_OFFSET = Lisp.internInPackage("*METADATAP-OFFSET*", "FCFS");
    static final Symbol WRITE_HASH_TO_BUF = Lisp.internInPackage("WRITE-HASH-TO-BUF", "FCFS");
    static final Symbol METADATA_POINTER_OFFSET = Lisp.internInPackage("*METADATA-POINTER-OFFSET*", "FCFS");
    static final Symbol WRITE_SIZE = Lisp.internInPackage("WRITE-SIZE", "FCFS");
    static final Symbol CONTENT_SIZE_OFFSET = Lisp.internInPackage("*CONTENT-SIZE-OFFSET*", "FCFS");
    static final Symbol FS_OFFSET = Lisp.internInPackage("*FS-OFFSET*", "FCFS");
    static final Symbol FS_VERSION = Lisp.internInPackage("*FS-VERSION*", "FCFS");
    static final Symbol FS_BYTES = Lisp.internInPackage("*FS-BYTES*", "FCFS");
    static final Symbol DEPTH_OFFSET = Lisp.internInPackage("*DEPTH-OFFSET*", "FCFS");
    static final Symbol ENTITY_METADATA_SIZE_OFFSET = Lisp.internInPackage("*ENTITY+METADATA-SIZE-OFFSET*", "FCFS");
    static final Symbol METADATA_SIZE_OFFSET = Lisp.internInPackage("*METADATA-SIZE-OFFSET*", "FCFS");
    static final Symbol TREE_SIZE_OFFSET = Lisp.internInPackage("*TREE-SIZE-OFFSET*", "FCFS");
    @Override
    public final LispObject execute(LispObject arg0, LispObject arg1)
    {
        LispThread thread = LispThread.currentThread();
        LispObject h = arg0;
        LispObject buf = arg1;
        int index = TYPE_OFFSET.symbolValue(thread).intValue();
        thread.execute(REQUIRE_TYPE, h, HEADER);
        // Type element: 0 for FILE and 1 for anything else. READ-HEADER-AUX maps 0 back to FILE
        // and any nonzero element to DIR.
        buf.aset(index, h.getSlotValue_0() == FILE ? ZERO : ONE);
        int index0 = METADATAP_OFFSET.symbolValue(thread).intValue();
        thread.execute(REQUIRE_TYPE, h, HEADER);
        // Any non-NIL flag becomes 1, which READ-HEADER-AUX turns back into T through PLUSP; NIL
        // becomes 0 and reads back as NIL.
        buf.aset(index0, h.getSlotValue_1() != Lisp.NIL ? ONE : ZERO);
        Symbol func3 = WRITE_HASH_TO_BUF;
        thread.execute(REQUIRE_TYPE, h, HEADER);
        thread.execute(func3, buf, h.getSlotValue_2(), METADATA_POINTER_OFFSET.symbolValue(thread));
        Symbol func4 = WRITE_SIZE;
        LispObject arg13 = CONTENT_SIZE_OFFSET.symbolValue(thread);
        thread.execute(REQUIRE_TYPE, h, HEADER);
        thread.execute(func4, buf, arg13, h.getSlotValue_3());
        // The version comes from *FS-VERSION*, not from h, and is written with the optional width
        // argument of WRITE-SIZE set to *FS-BYTES* instead of the default size width.
        thread.execute(WRITE_SIZE, buf, FS_OFFSET.symbolValue(thread), FS_VERSION.symbolValue(thread),
                FS_BYTES.symbolValue(thread));
        int index1 = DEPTH_OFFSET.symbolValue(thread).intValue();
        thread.execute(REQUIRE_TYPE, h, HEADER);
        // Depth occupies a single element, so its value must fit what one element of buf can hold.
        buf.aset(index1, h.getSlotValue(5));
        Symbol func8 = WRITE_SIZE;
        LispObject arg17 = ENTITY_METADATA_SIZE_OFFSET.symbolValue(thread);
        thread.execute(REQUIRE_TYPE, h, HEADER);
        thread.execute(func8, buf, arg17, h.getSlotValue(6));
        Symbol func10 = WRITE_SIZE;
        LispObject arg18 = METADATA_SIZE_OFFSET.symbolValue(thread);
        thread.execute(REQUIRE_TYPE, h, HEADER);
        thread.execute(func10, buf, arg18, h.getSlotValue(7));
        thread._values = null;
        Symbol func12 = WRITE_SIZE;
        LispObject arg19 = TREE_SIZE_OFFSET.symbolValue(thread);
        thread.execute(REQUIRE_TYPE, h, HEADER);
        // Slot 8 is the tree size. The value returned is that of this last WRITE-SIZE call, which
        // returns buf through REPLACE.
        return thread.execute(func12, buf, arg19, h.getSlotValue(8));
    }
}
