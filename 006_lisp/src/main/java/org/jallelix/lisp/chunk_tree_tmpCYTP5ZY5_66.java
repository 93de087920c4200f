/*
 * Implements READ-HASHES-FROM-CHUNK (CHUNK BYTE-OFFSET). It checks the argument against type
 * CHUNK, then reads every full hash from BYTE-OFFSET up to the chunk's stored size. It does so by
 * calling READ-HASHES-FROM-BUF with slot 2 as the buffer and slot 1 as the end bound.
 */
package org.jallelix.lisp;

// ============================================================================
// READ-HASHES-FROM-CHUNK
// ============================================================================
public final class chunk_tree_tmpCYTP5ZY5_66 extends CompiledPrimitive {
  public chunk_tree_tmpCYTP5ZY5_66() {
    super(Lisp.internInPackage("READ-HASHES-FROM-CHUNK", "FCFS"), Lisp.readObjectFromString("(CHUNK BYTE-OFFSET)"));
  }


  static final Symbol READ_HASHES_FROM_BUF = Lisp.internInPackage("READ-HASHES-FROM-BUF", "FCFS");
  static final Symbol REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
  static final Symbol CHUNK = Lisp.internInPackage("CHUNK", "FCFS");

  @Override
  public final LispObject execute(LispObject arg0, LispObject arg1) {
    LispThread thread = LispThread.currentThread();

    var readHashes = READ_HASHES_FROM_BUF;

    // REQUIRE-TYPE is called before each slot access, so both slot reads follow a type check on
    // CHUNK.
    thread.execute(REQUIRE_TYPE, arg0, CHUNK);

    LispObject data = arg0.getSlotValue_2();

    thread.execute(REQUIRE_TYPE, arg0, CHUNK);

    LispObject size = arg0.getSlotValue_1();

    // Bytes of the data array past the slot-1 value are not read.
    LispObject result = thread.execute(readHashes, data, arg1, size);
    return result;
  }

}
