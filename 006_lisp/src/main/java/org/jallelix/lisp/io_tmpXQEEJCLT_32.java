/*
 * Acts as a method function that reads one byte from the chunked stream held as the first element
 * of args. It returns :EOF once the position reaches NEW-SIZE. For positions at or past the
 * header's slot 3 it reads from the TAIL stream. If the position lies within the current leaf's
 * bounds, it takes the byte straight from the leaf's data. Otherwise it loads the leaf covering
 * the position and dispatches STREAM-READ-BYTE again. The tail path and the leaf path both advance
 * the position through POS-INCF.
 */
package org.jallelix.lisp;

public final class io_tmpXQEEJCLT_32 extends CompiledPrimitive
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
    public io_tmpXQEEJCLT_32()
    {
        // There is no name, and the lambda list (ARGS NEXT-EMFUN) has the shape of a method
        // function, so the stream is the car of args.
        super(Lisp.NIL, Lisp.readObjectFromString("(MOP::ARGS MOP::NEXT-EMFUN)"));
    }

    @Override
    public final LispObject execute(LispObject args, LispObject nextEMFUN)
    {
        final LispThread thread = LispThread.currentThread();
        LispObject stream = args.car();
        LispObject position =
            thread.execute(STREAM_FILE_POSITION, stream);
        thread._values = null;
        // Example: with NEW-SIZE 100, any position of 100 or more yields :EOF without reading the
        // header or the leaf.
        if (position.isGreaterThanOrEqualTo(thread.execute(SLOT_VALUE, stream,
                                                           NEW_SIZE)))
            return io_tmpXQEEJCLT_32.EOF_KEYWORD;
        LispObject header =
            thread.execute(SLOT_VALUE, stream, HEADER);
        thread.execute(REQUIRE_TYPE, header, HEADER);
        if (position.isGreaterThanOrEqualTo(header.getSlotValue_3()))
        {
            // POSITION-TAIL runs first so that the tail's own position equals this stream's
            // position minus the header's slot 3 when READ-BYTE runs.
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
          // POS-INCF returns the position from before it advances, so that value indexes this
          // byte. Example: with lower bound 4096 and position 4100, element 4 of the leaf data is
          // read.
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
            thread.execute(LOAD_CUR_LEAF, stream, position);
            thread._values = null;
            // Once the leaf for position is loaded, the read restarts through the generic function
            // instead of indexing here.
            return
                thread.execute(GRAY_STREAM_READ_BYTE, stream);
        }
    }
};
