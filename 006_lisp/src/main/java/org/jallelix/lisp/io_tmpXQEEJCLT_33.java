/*
 * Reads one byte from a chunked stream passed as the single argument S. A position at or beyond
 * NEW-SIZE gives :EOF. Positions from the header's slot 3 onward are read from the TAIL stream
 * after POSITION-TAIL aligns it. A position inside the current leaf's bounds is read from the leaf
 * data at its offset from the lower bound. Any other position first has its leaf loaded through
 * LOAD-CUR-LEAF, and then the read goes through STREAM-READ-BYTE again. POS-INCF moves the stream
 * forward on the tail path and the leaf path.
 */
package org.jallelix.lisp;

public final class io_tmpXQEEJCLT_33 extends CompiledPrimitive
{
    static final Symbol STREAM_FILE_POSITION =
        Lisp.internInPackage("STREAM-FILE-POSITION", "TRIVIAL-GRAY-STREAMS");
    static final Symbol SLOT_VALUE = Symbol.SLOT_VALUE;
    static final Symbol NEW_SIZE = Lisp.internInPackage("NEW-SIZE", "FCFS");
    static final Symbol EOF_KEYWORD = Lisp.internKeyword("EOF");
    static final Symbol HEADER = Lisp.internInPackage("HEADER", "FCFS");
    static final Symbol REQUIRE_TYPE =
        Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
    static final Symbol CHUNK = Lisp.internInPackage("CHUNK", "FCFS");
    static final Symbol CUR_LEAF =
        Lisp.internInPackage("CUR-LEAF", "FCFS");
    static final Symbol CUR_LEAF_BOUNDS =
        Lisp.internInPackage("CUR-LEAF-BOUNDS", "FCFS");
    static final Symbol LOAD_CUR_LEAF =
        Lisp.internInPackage("LOAD-CUR-LEAF", "FCFS");
    static final Symbol POSITION_TAIL =
        Lisp.internInPackage("POSITION-TAIL", "FCFS");
    static final Symbol READ_BYTE = Symbol.READ_BYTE;
    static final Symbol TAIL = Lisp.internInPackage("TAIL", "FCFS");
    static final Symbol POS_INCF = Lisp.internInPackage("POS-INCF", "FCFS");
    static final Symbol POSITIONED_WITHIN_CUR_LEAF_BOUNDS =
        Lisp.internInPackage("POSITIONED-WITHIN-CUR-LEAF-BOUNDS", "FCFS");
    static final Symbol GRAY_STREAM_READ_BYTE =
        Lisp.internInPackage("STREAM-READ-BYTE", "GRAY-STREAMS");
    public io_tmpXQEEJCLT_33()
    {
        super(Lisp.NIL, Lisp.readObjectFromString("(S)"));
    }

    @Override
    public final LispObject execute(LispObject stream)
    {
        final LispThread thread = LispThread.currentThread();
        LispObject position =
            thread.execute(STREAM_FILE_POSITION, stream);
        thread._values = null;
        // Example: a stream whose NEW-SIZE is 100 reports :EOF at position 100 without touching
        // the header or the leaf.
        if (position.isGreaterThanOrEqualTo(thread.execute(SLOT_VALUE, stream,
                                                           NEW_SIZE)))
            return io_tmpXQEEJCLT_33.EOF_KEYWORD;
        LispObject header =
            thread.execute(SLOT_VALUE, stream, HEADER);
        thread.execute(REQUIRE_TYPE, header, HEADER);
        // REQUIRE-TYPE has checked the header type above, so slot 3 is read directly as the offset
        // where tail reads begin.
        if (position.isGreaterThanOrEqualTo(header.getSlotValue_3()))
        {
            // The tail's position is set from this stream's position before reading, so READ-BYTE
            // picks up the matching byte.
            thread.execute(POSITION_TAIL, stream);
            thread._values = null;
            LispObject result =
                thread.execute(READ_BYTE, thread.execute(SLOT_VALUE, stream,
                                                         TAIL), Lisp.NIL,
                               EOF_KEYWORD);
            thread.execute(POS_INCF, stream);
            thread._values = null;
            return result;
        }
        LispObject withinbounds =
          thread.execute(POSITIONED_WITHIN_CUR_LEAF_BOUNDS, stream);
        thread._values = null;
        if (withinbounds != Lisp.NIL)
        {
          LispObject leaf =
              thread.execute(SLOT_VALUE, stream, CUR_LEAF);
          thread.execute(REQUIRE_TYPE, leaf, CHUNK);
          LispObject data = leaf.getSlotValue_2();
          // The returned pos is the position before the increment. Example: lower bound 8192 and
          // position 8195 index element 3 of data.
          LispObject pos =
              thread.execute(POS_INCF, stream);
          LispObject curleafbounds =
              thread.execute(SLOT_VALUE, stream, CUR_LEAF_BOUNDS);
          thread._values = null;
          LispObject lowerbound = curleafbounds.car();
          return data.AREF(pos.subtract(lowerbound).intValue());
        }
        else
        {
            // After the leaf covering position is loaded, the generic read is called again rather
            // than indexing the data here.
            thread.execute(LOAD_CUR_LEAF, stream, position);
            thread._values = null;
            return
                thread.execute(GRAY_STREAM_READ_BYTE, stream);
        }
    }
};
