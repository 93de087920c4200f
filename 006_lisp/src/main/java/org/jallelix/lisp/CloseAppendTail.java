/*
 * Folds a file-chunk object's pending append tail back into its chunk tree, as the Lisp function
 * CLOSE-APPEND-TAIL of one FC-S argument. When the TAIL slot is non-NIL, it builds a table of
 * chunk hashes sized from NEW-SIZE. It fills the table first with the existing leaf hashes and
 * then with the chunks read from the tail stream. It then saves a new root chunk built from that
 * table and refreshes the header and size slots; otherwise it returns NIL.
 */
package org.jallelix.lisp;

public final class CloseAppendTail extends CompiledPrimitive
{
  static final Symbol TAIL_SYM = Lisp.internInPackage("TAIL", "FCFS");
  static final Symbol MAKE_ARRAY_SYM = Symbol.MAKE_ARRAY;
  static final Symbol NEW_SIZE_SYM = Lisp.internInPackage("NEW-SIZE", "FCFS");
  static final Symbol CHUNK_SIZE_SYM =
    Lisp.internInPackage("*CHUNK-SIZE*", "FCFS");
  static final Symbol ELEMENT_TYPE_KEY = Keyword.ELEMENT_TYPE;
  static final Symbol CEILING_SYM = Symbol.CEILING;
  static final LispObject VECTOR_TYPE =
    Lisp.readObjectFromString("(VECTOR (UNSIGNED-BYTE 8))");
  static final Symbol COLLECT_LEAF_HASHES_SYM =
    Lisp.internInPackage("COLLECT-LEAF-HASHES", "FCFS");
  static final Symbol FINISH_OUTPUT_SYM = Symbol.FINISH_OUTPUT;
  static final Symbol FILE_POSITION_SYM = Symbol.FILE_POSITION;
  static final Symbol SLOT_VALUE_SYM = Symbol.SLOT_VALUE;
  static final LispInteger ZERO = Fixnum.constants[0];
  static final Symbol REPLACE_SYM = Symbol.REPLACE;
  static final Symbol STREAM_TO_CHUNKS_SYM =
    Lisp.internInPackage("STREAM-TO-CHUNKS", "FCFS");
  static final Symbol START1_KEY = Lisp.internKeyword("START1");
  static final Symbol HEADER_SYM = Lisp.internInPackage("HEADER", "FCFS");
  static final Symbol REQUIRE_TYPE_SYM =
    Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
  static final Symbol DELETE_FILE_SYM = Symbol.DELETE_FILE;
  static final Symbol CLOSE_SYM = Symbol.CLOSE;
  static final Symbol SET_SLOT_VALUE_SYM =
    Lisp.internInPackage("%SET-SLOT-VALUE", "MOP");
  static final Symbol ROOT_CHUNK_HASH_SYM =
    Lisp.internInPackage("ROOT-CHUNK-HASH", "FCFS");
  static final Symbol SAVE_CHUNK_SYM =
    Lisp.internInPackage("SAVE-CHUNK", "FCFS");
  static final Symbol MAKE_ROOT_CHUNK_SYM =
    Lisp.internInPackage("MAKE-ROOT-CHUNK", "FCFS");
  static final Symbol BUILD_CHUNK_TREE_SYM =
    Lisp.internInPackage("BUILD-CHUNK-TREE", "FCFS");
  static final Symbol CURRY_SYM = Lisp.internInPackage("CURRY", "FCFS");
  static final Symbol COPY_HEADER_SYM =
    Lisp.internInPackage("COPY-HEADER", "FCFS");
  static final Symbol RELOAD_HEADER_SYM =
    Lisp.internInPackage("RELOAD-HEADER", "FCFS");
  static final Symbol RESET_NEW_SIZE_SYM =
    Lisp.internInPackage("RESET-NEW-SIZE", "FCFS");

  @Override
  public final LispObject execute(LispObject fcs) {
      final LispThread thread = LispThread.currentThread();
        if (thread.execute(SLOT_VALUE_SYM, fcs, TAIL_SYM) != Lisp.NIL) {
            // The table has one entry per chunk of the new size, rounded up, and each entry is a
            // (VECTOR (UNSIGNED-BYTE 8)). With NEW-SIZE 10000 and *CHUNK-SIZE* 4096, CEILING gives
            // 3 entries.
            LispObject arr = thread.execute(MAKE_ARRAY_SYM, 
                thread.execute(CEILING_SYM, 
                    thread.execute(SLOT_VALUE_SYM, fcs, NEW_SIZE_SYM),
                    CHUNK_SIZE_SYM.symbolValue(thread)),
                ELEMENT_TYPE_KEY, VECTOR_TYPE);
            // Existing leaf hashes are written in from index 0 first; the tail's chunks overwrite
            // entries from a later index further down.
            thread.execute(COLLECT_LEAF_HASHES_SYM, fcs, arr);
            // Buffered tail output is flushed and the stream is rewound to position 0, so that
            // STREAM-TO-CHUNKS reads everything written to it.
            thread.execute(FINISH_OUTPUT_SYM, thread.execute(SLOT_VALUE_SYM, fcs, TAIL_SYM));
  thread.execute(FILE_POSITION_SYM, thread.execute(SLOT_VALUE_SYM, fcs, TAIL_SYM), 
    ZERO);
  LispObject chunks = thread.execute(STREAM_TO_CHUNKS_SYM, 
    thread.execute(SLOT_VALUE_SYM, fcs, TAIL_SYM));
  LispObject header = thread.execute(SLOT_VALUE_SYM, fcs, HEADER_SYM);
  // REQUIRE-TYPE checks the header before its slot is read directly through getSlotValue_3.
  thread.execute(REQUIRE_TYPE_SYM, header, HEADER_SYM);
  // Tail chunks are copied into the table starting at the header's getSlotValue_3 value divided by
  // *CHUNK-SIZE*. With 8192 and 4096, they start at entry 2.
  thread.execute(REPLACE_SYM, arr, chunks, START1_KEY,
    header.getSlotValue_3().divideBy(CHUNK_SIZE_SYM.symbolValue(thread)));
  thread.execute(DELETE_FILE_SYM, thread.execute(SLOT_VALUE_SYM, fcs, TAIL_SYM));
  thread.execute(CLOSE_SYM, thread.execute(SLOT_VALUE_SYM, fcs, TAIL_SYM));
  // The root chunk is built from the chunk tree of the full table, the new size and a curried
  // COPY-HEADER over the current header. It is then saved, and the result of saving becomes
  // ROOT-CHUNK-HASH.
  thread.execute(SET_SLOT_VALUE_SYM, fcs, ROOT_CHUNK_HASH_SYM, 
    thread.execute(SAVE_CHUNK_SYM, 
      thread.execute(MAKE_ROOT_CHUNK_SYM, 
        thread.execute(BUILD_CHUNK_TREE_SYM, arr),
        thread.execute(SLOT_VALUE_SYM, fcs, NEW_SIZE_SYM),
          thread.execute(CURRY_SYM, ((LispObject)COPY_HEADER_SYM).getSymbolFunctionOrDie(),
            thread.execute(SLOT_VALUE_SYM, fcs, HEADER_SYM)))));
  // Clearing TAIL makes a repeated call take the NIL branch.
  thread.execute(SET_SLOT_VALUE_SYM, fcs, TAIL_SYM, Lisp.NIL);
  thread.execute(RELOAD_HEADER_SYM, fcs);
  // Pending multiple values are dropped before RESET-NEW-SIZE supplies the return value.
  thread._values = null;
  return thread.execute(RESET_NEW_SIZE_SYM, fcs);
        } else
            return Lisp.NIL;
  }
  
  public CloseAppendTail() {
    super(Lisp.internInPackage("CLOSE-APPEND-TAIL", "FCFS"), Lisp.readObjectFromString("(FC-S)"));
  }
}
