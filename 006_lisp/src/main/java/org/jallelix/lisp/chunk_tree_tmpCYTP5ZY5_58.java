/*
 * Implements BUILD-CHUNK-TREE, which reduces a sequence of chunk hashes level by level until a
 * level is small enough to sit in the header. Each pass that does not fit calls WRITE-HASHES,
 * which stores the hashes in chunks and returns the next level's hashes. That result is fed back
 * into this same function.
 */
package org.jallelix.lisp;

// ============================================================================
// BUILD-CHUNK-TREE
// ============================================================================
public final class chunk_tree_tmpCYTP5ZY5_58 extends CompiledPrimitive {
  public chunk_tree_tmpCYTP5ZY5_58() {
    super(Lisp.internInPackage("BUILD-CHUNK-TREE", "FCFS"), Lisp.readObjectFromString("(CHUNK-HASHES)"));
  }


  static final Symbol POINTER_BYTES = Lisp.internInPackage("*POINTER-BYTES*", "FCFS");
  static final Symbol LENGTH = Symbol.LENGTH;
  static final Symbol HEADER_SPACE = Lisp.internInPackage("*HEADER-SPACE*", "FCFS");
  static final Symbol WRITE_HASHES = Lisp.internInPackage("WRITE-HASHES", "FCFS");

  @Override
  public final LispObject execute(LispObject arg0) {
    LispThread thread = LispThread.currentThread();

    // The hashes fit into the header: this is the root level
    if (thread.execute(LENGTH, arg0).multiplyBy(POINTER_BYTES.symbolValue(thread)).isLessThanOrEqualTo(HEADER_SPACE.symbolValue(thread))) {
      return arg0;

    } else {
      var parentHashes = thread.execute(WRITE_HASHES, arg0);

      // Clears leftover multiple values from WRITE-HASHES before the recursive call.
      thread._values = null;

      // Recurses through the thread rather than a Java loop, so each level adds one Lisp call
      // frame.
      var result = thread.execute(this, parentHashes);
      return result;
    }
  }
}
