/*
 * READ-SEQUENCE-CHUNKS copies from the stream's current leaf chunk into VEC until POS reaches END.
 * On each pass it either copies as much of the current leaf as fits and advances the stream's file
 * position by that amount, or, when the position lies outside the leaf, loads the leaf for the
 * current file position and tries again. The file position links the passes: each copy moves it
 * forward, and each load reads it.
 */
package org.jallelix.lisp;

public final class io2_tmpAYQIZOCF_12 extends CompiledPrimitive {
    static final Symbol SYM_LOAD_CUR_LEAF;
    static final Symbol SYM_STREAM_FILE_POSITION;
    static final Symbol KEY_START2;
    static final Symbol KEY_END1;
    static final Symbol KEY_START1;
    static final Symbol SYM_REPLACE;
    static final Symbol SYM_CHUNK;
    static final Symbol SYM_REQUIRE_TYPE;
    static final Symbol SYM_CUR_LEAF;
    static final Symbol SYM_SLOT_VALUE;
    static final Symbol SYM_CUR_LEAF_POSITION;
    static final Symbol SYM_REAL_END;
    static final Symbol SYM_POSITIONED_WITHIN_CUR_LEAF_BOUNDS = Lisp.internInPackage("POSITIONED-WITHIN-CUR-LEAF-BOUNDS", "FCFS");

    static {
        SYM_REAL_END = Lisp.internInPackage("REAL-END", "FCFS");
        SYM_CUR_LEAF_POSITION = Lisp.internInPackage("CUR-LEAF-POSITION", "FCFS");
        SYM_SLOT_VALUE = Symbol.SLOT_VALUE;
        SYM_CUR_LEAF = Lisp.internInPackage("CUR-LEAF", "FCFS");
        SYM_REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
        SYM_CHUNK = Lisp.internInPackage("CHUNK", "FCFS");
        SYM_REPLACE = Symbol.REPLACE;
        KEY_START1 = Lisp.internKeyword("START1");
        KEY_END1 = Lisp.internKeyword("END1");
        KEY_START2 = Lisp.internKeyword("START2");
        SYM_STREAM_FILE_POSITION = Lisp.internInPackage("STREAM-FILE-POSITION", "TRIVIAL-GRAY-STREAMS");
        SYM_LOAD_CUR_LEAF = Lisp.internInPackage("LOAD-CUR-LEAF", "FCFS");
    }

    @Override
    public final LispObject execute(LispObject stream, LispObject vec, LispObject start, LispObject end) {
        LispThread thread = LispThread.currentThread();
        LispObject pos = start;
        // Interrupts are checked once before the loop and again on every pass, so a long read can
        // be interrupted.
        if (Lisp.interrupted) {
            Lisp.handleInterrupt();
        }
        while (pos.isLessThan(end)) {
            if (Lisp.interrupted) {
                Lisp.handleInterrupt();
            }
            LispObject withinLeaf = thread.execute(SYM_POSITIONED_WITHIN_CUR_LEAF_BOUNDS, stream);
            thread._values = null;
            if (withinLeaf != Lisp.NIL) {
                // Copy what the current leaf holds and advance the file position.
                Symbol realEnd = SYM_REAL_END;
                LispObject leafPosition = thread.execute(SYM_CUR_LEAF_POSITION, stream);
                LispObject leaf = thread.execute(SYM_SLOT_VALUE, stream, SYM_CUR_LEAF);
                thread.execute(SYM_REQUIRE_TYPE, leaf, SYM_CHUNK);
                // Slot 1 of the CHUNK is its end, and CUR-LEAF-POSITION is where in the leaf the
                // file position falls; REAL-END turns these into the end index for this pass.
                LispObject leafEnd = leaf.getSlotValue_1();
                thread._values = null;
                // For example, POS 0, END 10, leaf position 6 and leaf end 8 give a copy end of 2,
                // so two elements are copied.
                LispObject copyEnd = thread.execute(realEnd, stream, pos, end, leafPosition, leafEnd);
                thread._values = null;
                Symbol replace = SYM_REPLACE;
                LispObject dataLeaf = thread.execute(SYM_SLOT_VALUE, stream, SYM_CUR_LEAF);
                thread.execute(SYM_REQUIRE_TYPE, dataLeaf, SYM_CHUNK);
                LispObject leafData = dataLeaf.getSlotValue_2();
                Symbol start1 = KEY_START1;
                Symbol end1 = KEY_END1;
                Symbol start2 = KEY_START2;
                LispObject dataStart = thread.execute(SYM_CUR_LEAF_POSITION, stream);
                thread._values = null;
                // Copies the leaf data in slot 2, starting at the leaf position, into VEC from POS
                // up to COPY-END.
                thread.execute(replace, vec, leafData, start1, pos, end1, copyEnd, start2, dataStart);
                LispObject filePosition = thread.execute(SYM_STREAM_FILE_POSITION, stream);
                LispObject copied = copyEnd.subtract(pos);
                thread._values = null;
                LispObject newPosition = filePosition.add(copied);
                // The setf function takes the new value first and the stream second; in the
                // example above the file position grows by 2.
                thread.execute(SYM_STREAM_FILE_POSITION.getSymbolSetfFunctionOrDie(), newPosition, stream);
                thread._values = null;
                // POS moves to COPY-END, and the loop checks the leaf bounds again at the new
                // position.
                pos = copyEnd;
                continue;
            }
            Symbol loadCurLeaf = SYM_LOAD_CUR_LEAF;
            LispObject filePosition = thread.execute(SYM_STREAM_FILE_POSITION, stream);
            thread._values = null;
            // After the load, the loop repeats without moving POS, so the next pass takes the copy
            // branch if the new leaf covers the position.
            thread.execute(loadCurLeaf, stream, filePosition);
        }
        thread._values = null;
        // The function always returns NIL; the data reaches the caller only through VEC.
        return Lisp.NIL;
    }

    public io2_tmpAYQIZOCF_12() {
        super(Lisp.internInPackage("READ-SEQUENCE-CHUNKS", "FCFS"), Lisp.readObjectFromString("(FC-S VEC START END)"));
    }
}
