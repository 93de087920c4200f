/*
 * Implements READ-HASH-FROM-BUF (BUF BYTE-OFFSET). It reads one hash by asking
 * READ-HASHES-FROM-BUF for exactly one pointer-wide range and taking the first element.
 */
package org.jallelix.lisp;

// ============================================================================
// READ-HASH-FROM-BUF
// ============================================================================
public final class chunk_tree_tmpCYTP5ZY5_65 extends CompiledPrimitive {
  public chunk_tree_tmpCYTP5ZY5_65() {
    super(Lisp.internInPackage("READ-HASH-FROM-BUF", "FCFS"), Lisp.readObjectFromString("(BUF BYTE-OFFSET)"));
  }


  static final Symbol READ_HASHES_FROM_BUF = Lisp.internInPackage("READ-HASHES-FROM-BUF", "FCFS");
  static final Symbol POINTER_BYTES = Lisp.internInPackage("*POINTER-BYTES*", "FCFS");

  @Override
  public final LispObject execute(LispObject arg0, LispObject arg1) {
    LispThread thread = LispThread.currentThread();

    var read = READ_HASHES_FROM_BUF;

    // A range exactly *POINTER-BYTES* long gives floor(pointer/pointer) = 1 piece. With 32-byte
    // pointers and offset 64, this is bytes [64,96).
    var hashes = thread.execute(read, arg0, arg1, arg1.add(POINTER_BYTES.symbolValue(thread)));

    // Clears multiple values left by the read before AREF.
    thread._values = null;

    return hashes.AREF(0);
  }
}
