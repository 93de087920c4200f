package org.jallelix.lisp;

/**
 * Lisp analogue to {@code (defun grow-last-chunk (fc-s))}:
 * {@snippet lang="lisp" :
 * (let (tail-pos
 *       last-chunk-pos)
 *     (when (or (null (slot-value fc-s 'cur-leaf))
 *               (/= (cadr (slot-value fc-s 'cur-leaf-bounds))
 *                   (header-content-size (slot-value fc-s 'header))))
 *       (load-cur-leaf fc-s
 *                      (1-
 *                        (header-content-size (slot-value fc-s 'header)))))
 *     (ensure-cur-leaf-copied fc-s)
 *     (setf tail-pos (stream-file-position fc-s))
 *     (setf last-chunk-pos (- (1+ tail-pos)
 *                             (header-content-size (slot-value fc-s 'header))))
 *
 *     (incf (chunk-size (slot-value fc-s 'cur-leaf)) last-chunk-pos)
 *     (incf (header-content-size (slot-value fc-s 'header)) last-chunk-pos)
 *     (incf (cadr (slot-value fc-s 'cur-leaf-bounds)) last-chunk-pos)
 *     (setf (slot-value fc-s 'new-size)
 *           (+ (slot-value fc-s 'new-size) last-chunk-pos)))
 *}
 */
public final class io_tmpXQEEJCLT_49 extends CompiledPrimitive {
    static final Symbol CUR_LEAF =
            Lisp.internInPackage("CUR-LEAF", "FCFS");
    static final Symbol CUR_LEAF_BOUNDS =
            Lisp.internInPackage("CUR-LEAF-BOUNDS", "FCFS");
    static final Symbol HEADER =
            Lisp.internInPackage("HEADER", "FCFS");
    static final Symbol REQUIRE_TYPE =
            Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
    static final Symbol LOAD_CUR_LEAF =
            Lisp.internInPackage("LOAD-CUR-LEAF", "FCFS");
    static final Symbol ENSURE_CUR_LEAF_COPIED =
            Lisp.internInPackage("ENSURE-CUR-LEAF-COPIED", "FCFS");
    static final Symbol STREAM_FILE_POSITION =
            Lisp.internInPackage("STREAM-FILE-POSITION", "TRIVIAL-GRAY-STREAMS");
    static final Symbol CHUNK =
            Lisp.internInPackage("CHUNK", "FCFS");
    static final Symbol CHUNK_SIZE =
            Lisp.internInPackage("CHUNK-SIZE", "FCFS");
    static final Symbol HEADER_CONTENT_SIZE =
            Lisp.internInPackage("HEADER-CONTENT-SIZE", "FCFS");
    static final Symbol SET_CADR =
            Lisp.internInPackage("%SET-CADR", "SYSTEM");
    static final Symbol SET_SLOT_VALUE =
            Lisp.internInPackage("%SET-SLOT-VALUE", "MOP");
    static final Symbol NEW_SIZE =
            Lisp.internInPackage("NEW-SIZE", "FCFS");
    static final Symbol SLOT_VALUE = Symbol.SLOT_VALUE;

    @Override
    public final LispObject execute(LispObject fc_s) {
        final LispThread thread = LispThread.currentThread();

        // (or (null (cur-leaf fc-s))
        //     (/= (cadr (cur-leaf-bounds fc-s))
        //         (header-content-size (header fc-s))))
        boolean reload = true;
        if (thread.execute(SLOT_VALUE, fc_s, CUR_LEAF) != Lisp.NIL) {
            final LispObject leaf_end =
                    thread.execute(SLOT_VALUE, fc_s, CUR_LEAF_BOUNDS).cadr();
            final LispObject header = thread.execute(SLOT_VALUE, fc_s, HEADER);
            thread.execute(REQUIRE_TYPE, header, HEADER);
            // Compares the leaf's recorded end against the header content size (slot 3); a
            // mismatch means the cached leaf is not the last chunk and must be replaced.
            reload = !leaf_end.isEqualTo(header.getSlotValue_3());
        }
        if (reload) {
            // (load-cur-leaf fc-s
            //                (1-
            //                  (header-content-size (header fc-s))))
            final LispObject header = thread.execute(SLOT_VALUE, fc_s, HEADER);
            thread.execute(REQUIRE_TYPE, header, HEADER);
            // Loads the leaf holding the last content byte, at content size minus one; with
            // content size 10 that is position 9.
            thread.execute(LOAD_CUR_LEAF, fc_s,
                    header.getSlotValue_3().subtract(1));
        }
        // The leaf is copied before its size fields are changed below, so the growth lands on the
        // copy.
        thread.execute(ENSURE_CUR_LEAF_COPIED, fc_s);
        // set tail-pos
        thread.clearValues();
        LispObject tail_pos = thread.execute(STREAM_FILE_POSITION, fc_s);
        thread.clearValues();
        final LispObject header = thread.execute(SLOT_VALUE, fc_s, HEADER);
        thread.execute(REQUIRE_TYPE, header, HEADER);
        // Growth is one past the current position minus the old content size; with position 14 and
        // content size 10 that is 5 bytes.
        final LispObject last_chunk_pos = tail_pos.incr()
                .subtract(header.getSlotValue_3());
        // (incf (slot-value (cur-leaf fc-s) 'chunk-size) last-chunk-pos)
        final LispObject cur_leaf = thread.execute(SLOT_VALUE, fc_s, CUR_LEAF);
        thread.execute(REQUIRE_TYPE, cur_leaf, CHUNK);
        // Chunk size (slot 1 of the chunk) grows by the same amount as the header, keeping the
        // leaf and the header in step.
        thread.execute(CHUNK_SIZE.getSymbolSetfFunctionOrDie(),
                cur_leaf.getSlotValue_1().add(last_chunk_pos), cur_leaf);
        // (incf (slot-value (header fc-s) 'header-content-size) last-chunk-pos)
        final LispObject current_header = thread.execute(SLOT_VALUE, fc_s, HEADER);
        thread.execute(REQUIRE_TYPE, current_header, HEADER);
        // The header is fetched again because the setf above may have run arbitrary code; content
        // size then becomes position plus one.
        thread.execute(HEADER_CONTENT_SIZE.getSymbolSetfFunctionOrDie(),
                current_header.getSlotValue_3().add(last_chunk_pos), current_header);
        // (incf (cadr (cur-leaf-bounds fc-s)) last-chunk-pos)
        final LispObject cdr = thread.execute(SLOT_VALUE, fc_s, CUR_LEAF_BOUNDS);
        // Moves the recorded end of the leaf bounds so the next call sees it equal to the new
        // content size and skips the reload.
        thread.execute(SET_CADR, cdr,
                cdr.cadr().add(last_chunk_pos));
        thread.clearValues() ;
        // (setf (new-size fc-s)
        //       (+ (new-size fc-s) last-chunk-pos))
        return thread.execute(SET_SLOT_VALUE, fc_s, NEW_SIZE,
                thread.execute(SLOT_VALUE, fc_s, NEW_SIZE)
                .add(last_chunk_pos));
    }

    /**
     * Registers the function as GROW-LAST-CHUNK in FCFS with one argument, FC-S.
     */
    public io_tmpXQEEJCLT_49() {
        super(Lisp.internInPackage("GROW-LAST-CHUNK", "FCFS"),
                Lisp.readObjectFromString("(FC-S)"));
    }
}
