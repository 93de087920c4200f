/*
 * Implements FLUSH-CUR-LEAF. When the stream holds a current leaf marked as copied, it asks
 * CHUNK-HASH2 for the leaf's hash. If that hash differs from the one the leaf carried, it rebuilds
 * the path from the root through UPDATE-BRANCH, stores the result in ROOT-CHUNK-HASH, reloads the
 * header and clears CUR-LEAF-COPIED. If there is no leaf, the leaf is not marked as copied, or the
 * hash is unchanged, nothing is written and NIL is returned.
 */
package org.jallelix.lisp;

public final class io_tmpXQEEJCLT_36 extends CompiledPrimitive
{
    static final Symbol CUR_LEAF =
        Lisp.internInPackage("CUR-LEAF", "FCFS");
    static final Symbol SLOT_VALUE = Symbol.SLOT_VALUE;
    static final Symbol CUR_LEAF_COPIED =
        Lisp.internInPackage("CUR-LEAF-COPIED", "FCFS");
    static final Symbol REQUIRE_TYPE =
        Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
    static final Symbol CHUNK = Lisp.internInPackage("CHUNK", "FCFS");
    static final Symbol CHUNK_HASH =
        Lisp.internInPackage("CHUNK-HASH", "FCFS");
    static final Symbol CHUNK_HASH2 =
        Lisp.internInPackage("CHUNK-HASH2", "FCFS");
    static final Symbol BRANCH_INDICES =
        Lisp.internInPackage("BRANCH-INDICES", "FCFS");
    static final Symbol HEADER = Lisp.internInPackage("HEADER", "FCFS");
    static final Symbol CUR_LEAF_BOUNDS =
        Lisp.internInPackage("CUR-LEAF-BOUNDS", "FCFS");
    static final Symbol SET_SLOT_VALUE =
        Lisp.internInPackage("%SET-SLOT-VALUE", "MOP");
    static final Symbol ROOT_CHUNK_HASH =
        Lisp.internInPackage("ROOT-CHUNK-HASH", "FCFS");
    static final Symbol UPDATE_BRANCH =
        Lisp.internInPackage("UPDATE-BRANCH", "FCFS");
    static final Symbol RELOAD_HEADER =
        Lisp.internInPackage("RELOAD-HEADER", "FCFS");

    public io_tmpXQEEJCLT_36() 
    {
        super(Lisp.internInPackage("FLUSH-CUR-LEAF", "FCFS"), 
              Lisp.readObjectFromString("(FC-S)"));
    }

    @Override
    public final LispObject execute(LispObject stream)
    {
        final LispThread thread = LispThread.currentThread();
        if (thread.execute(SLOT_VALUE, stream, CUR_LEAF) == Lisp.NIL 
            || (thread.execute(SLOT_VALUE, stream, CUR_LEAF_COPIED)
                == Lisp.NIL))
          return Lisp.NIL;
        LispObject leaf = thread.execute(SLOT_VALUE, stream, CUR_LEAF);
        thread.execute(REQUIRE_TYPE, leaf, CHUNK);
        // Slot 0 is captured as the old hash before the CHUNK-HASH setf sets the leaf's hash to
        // NIL, so the comparison below still sees the earlier value.
        LispObject oldhash = leaf.getSlotValue_0();
        thread.execute(CHUNK_HASH.getSymbolSetfFunctionOrDie(),
                       Lisp.NIL,
                       thread.execute(SLOT_VALUE, stream, CUR_LEAF));
        thread._values = null;
        LispObject newhash =
          thread.execute(CHUNK_HASH2, thread.execute(SLOT_VALUE,
                                                    stream, CUR_LEAF));
        thread._values = null;
        // EQUALP compares the hashes by content, so two distinct vectors holding the same bytes
        // count as unchanged.
        if (!oldhash.equalp(newhash))
        {
          Symbol BI = io_tmpXQEEJCLT_36.BRANCH_INDICES;
          LispObject header =
            thread.execute(SLOT_VALUE, stream, HEADER);
          thread.execute(REQUIRE_TYPE, header, HEADER);
          LispObject headerstart =
            header.getSlotValue_3();
          LispObject bi =
            thread.execute(SLOT_VALUE, stream, CUR_LEAF_BOUNDS);
          bi = bi.car();
          // BRANCH-INDICES receives the header's slot 3 and the leaf's lower bound (the car of
          // CUR-LEAF-BOUNDS). It yields the index list that UPDATE-BRANCH follows from the root
          // down.
          bi = thread.execute(BI, headerstart, bi);
          thread._values = null;
          Symbol SSV = io_tmpXQEEJCLT_36.SET_SLOT_VALUE;
          Symbol RCH = io_tmpXQEEJCLT_36.ROOT_CHUNK_HASH;
          LispObject newroot =
              thread.execute(UPDATE_BRANCH, stream,
                             thread.execute(SLOT_VALUE, stream,
                                            ROOT_CHUNK_HASH), bi,
                             thread.execute(SLOT_VALUE, stream, HEADER),
                             thread.execute(SLOT_VALUE, stream, CUR_LEAF));
          thread._values = null;
          // The new root is stored before RELOAD-HEADER runs, and the copied flag is cleared only
          // after both. An error before that point therefore leaves the leaf still marked as
          // copied.
          thread.execute(SSV, stream, RCH, newroot);
          thread.execute(RELOAD_HEADER, stream);
          thread._values = null;
          return thread.execute(SET_SLOT_VALUE, stream, CUR_LEAF_COPIED,
                                Lisp.NIL);
        }
        return Lisp.NIL;
    }

}
