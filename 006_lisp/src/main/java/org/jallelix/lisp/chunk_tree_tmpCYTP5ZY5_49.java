/*
 * Recomputes the derived fields of a HEADER in place and returns the same header. The metadata
 * contribution is zero when slot 1 is non-NIL. Otherwise it is read from the header that
 * LOAD-HEADER loads for the hash in slot 2. That contribution is combined with
 * COMPUTE-ENTITY-SIZE1 and slot 4 to set the entity+metadata, metadata and tree sizes.
 * COMPUTE-DEPTH1 then sets the depth.
 */
package org.jallelix.lisp;

// ### update-sizes
// update-sizes h
public final class chunk_tree_tmpCYTP5ZY5_49 extends CompiledPrimitive
{
    public chunk_tree_tmpCYTP5ZY5_49()
    {
        super(Lisp.internInPackage("UPDATE-SIZES", "FCFS"), Lisp.readObjectFromString("(H)"));
    }
    static final Symbol REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
    static final Symbol HEADER = Lisp.internInPackage("HEADER", "FCFS");
    static final Symbol LOAD_HEADER = Lisp.internInPackage("LOAD-HEADER", "FCFS");
    static final Symbol FIXED_METADATA_BYTES = Lisp.internInPackage("*FIXED-METADATA-BYTES*", "FCFS");
    static final Symbol HEADER_TREE_SIZE = Lisp.internInPackage("HEADER-TREE-SIZE", "FCFS");
    static final Symbol HEADER_METADATA_SIZE = Lisp.internInPackage("HEADER-METADATA-SIZE", "FCFS");
    static final LispInteger ZERO = Fixnum.constants[0];
    static final Symbol COMPUTE_ENTITY_SIZE1 = Lisp.internInPackage("COMPUTE-ENTITY-SIZE1", "FCFS");
    static final Symbol COMPUTE_DEPTH1 = Lisp.internInPackage("COMPUTE-DEPTH1", "FCFS");
    static final Symbol HEADER_ENTITY_METADATA_SIZE = Lisp.internInPackage("HEADER-ENTITY+METADATA-SIZE", "FCFS");
    static final Symbol HEADER_DEPTH = Lisp.internInPackage("HEADER-DEPTH", "FCFS");
    @Override
    public final LispObject execute(LispObject arg0)
    {
        LispThread thread = LispThread.currentThread();
        LispObject h = arg0;
        thread.execute(REQUIRE_TYPE, h, HEADER);
        LispObject metadataSize;
        // Slot 1 is the flag that WRITE-HEADER-AUX stores at *METADATAP-OFFSET*; when it is set,
        // no separate metadata header is loaded.
        if(h.getSlotValue_1() != Lisp.NIL) {
            metadataSize = ZERO;
        } else {
            // take the size from the header stored at the metadata pointer
            Symbol func = LOAD_HEADER;
            thread.execute(REQUIRE_TYPE, h, HEADER);
            LispObject res0 = thread.execute(func, h.getSlotValue_2());
            thread._values = null;
            thread.execute(REQUIRE_TYPE, res0, HEADER);
            // Slot 6 of the loaded header is its entity+metadata size, the field WRITE-HEADER-AUX
            // writes at *ENTITY+METADATA-SIZE-OFFSET*.
            metadataSize = res0.getSlotValue(6);
        }
        LispObject res0 = thread.execute(COMPUTE_ENTITY_SIZE1, h);
        thread._values = null;
        LispObject res1 = res0.add(metadataSize);
        thread.execute(REQUIRE_TYPE, h, HEADER);
        // Example: entity size 100, metadata 20 and slot 4 of 300 give an entity+metadata size of
        // 120 and a tree size of 420; READ-HEADER later recovers 300 as the difference of those
        // two stored values.
        LispObject res2 = res1.add(h.getSlotValue(4));
        LispObject res3 = res0.add(metadataSize);
        thread.execute(HEADER_ENTITY_METADATA_SIZE.getSymbolSetfFunctionOrDie(), res3, h);
        // The stored metadata size is the contribution plus *FIXED-METADATA-BYTES*, so a zero
        // contribution still stores the fixed amount.
        LispObject res5 = metadataSize.add(FIXED_METADATA_BYTES.symbolValue(thread));
        thread.execute(HEADER_METADATA_SIZE.getSymbolSetfFunctionOrDie(), res5, h);
        thread.execute(HEADER_TREE_SIZE.getSymbolSetfFunctionOrDie(), res2, h);
        thread._values = null;
        LispObject res8 = thread.execute(COMPUTE_DEPTH1, h);
        thread._values = null;
        thread.execute(HEADER_DEPTH.getSymbolSetfFunctionOrDie(), res8, h);
        thread._values = null;
        return h;
    }
}
