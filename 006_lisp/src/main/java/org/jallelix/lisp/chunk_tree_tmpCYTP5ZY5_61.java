/*
 * Implements WRITE-HASHES-TO-CHUNK (HASHES START END). It gets a fresh array from MAKE-CHUNK-ARRAY
 * and copies hashes START..END into it at byte 0 via WRITE-HASHES-TO-BUF. It then builds a chunk
 * with MAKE-CHUNK :DATA buf :SIZE byte count and returns the result of SAVE-CHUNK on that chunk.
 */
package org.jallelix.lisp;

public final class chunk_tree_tmpCYTP5ZY5_61 extends CompiledPrimitive {
  public chunk_tree_tmpCYTP5ZY5_61() {
    super(Lisp.internInPackage("WRITE-HASHES-TO-CHUNK", "FCFS"), Lisp.readObjectFromString("(HASHES START END)"));
  }

  static final Symbol SAVE_CHUNK = Lisp.internInPackage("SAVE-CHUNK", "FCFS");
  static final Symbol MAKE_CHUNK = Lisp.internInPackage("MAKE-CHUNK", "FCFS");
  static final Symbol DATA = Lisp.internKeyword("DATA");
  static final Symbol WRITE_HASHES_TO_BUF = Lisp.internInPackage("WRITE-HASHES-TO-BUF", "FCFS");
  static final Symbol MAKE_CHUNK_ARRAY = Lisp.internInPackage("MAKE-CHUNK-ARRAY", "FCFS");
  static final LispInteger ZERO = Fixnum.constants[0];
  static final Symbol SIZE = Keyword.SIZE;
  static final Symbol POINTER_BYTES = Lisp.internInPackage("*POINTER-BYTES*", "FCFS");

  @Override
  public final LispObject execute(LispObject arg0, LispObject arg1, LispObject arg2) {
    LispThread thread = LispThread.currentThread();

    var saveChunk = SAVE_CHUNK;
    var makeChunk = MAKE_CHUNK;
    var data = DATA;
    var writeHashesToBuf = WRITE_HASHES_TO_BUF;
    var chunkArray = thread.execute(MAKE_CHUNK_ARRAY);
    var zero = ZERO;

    // Clears multiple values from MAKE-CHUNK-ARRAY before the buffer is filled.
    thread._values = null;

    var buf = thread.execute(writeHashesToBuf, chunkArray, arg0, zero, arg1, arg2);

    var size = SIZE;

    // The size counts only the slots written, not the whole array. For example, START 4, END 8 and
    // 32-byte pointers give 4 × 32 = 128 bytes.
    LispObject byteCount = ((arg2.subtract(arg1)).multiplyBy(POINTER_BYTES.symbolValue(thread)));

    thread._values = null;

    // MAKE-CHUNK runs only after the buffer is filled, so the chunk is saved with its hashes
    // already in place.
    var result = thread.execute(saveChunk, thread.execute(makeChunk, data, buf, size, byteCount));

    return result;
  }
}
