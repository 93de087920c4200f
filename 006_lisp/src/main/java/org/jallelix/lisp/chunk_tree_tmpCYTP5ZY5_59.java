/*
 * Implements WRITE-HASHES. It hands the hash sequence to WRITE-HASHES-AUX, which writes the
 * chunks, and gets back a list. It then converts that list with MAP and IDENTITY into a vector of
 * byte vectors, the form BUILD-CHUNK-TREE tests and recurses on.
 */
package org.jallelix.lisp;

// ============================================================================
// WRITE-HASHES
// ============================================================================
public final class chunk_tree_tmpCYTP5ZY5_59 extends CompiledPrimitive {
  public chunk_tree_tmpCYTP5ZY5_59() {
    super(
            Lisp.internInPackage("WRITE-HASHES", "FCFS"),
            Lisp.readObjectFromString("(CHUNK-HASHES)"));
    // The static IDENTITY_FUNCTION is assigned here, so it is set by the time any instance's
    // execute runs.
    IDENTITY_FUNCTION = Symbol.IDENTITY.getSymbolFunctionOrDie().resolve();
  }


  static LispObject IDENTITY_FUNCTION;
  static final Symbol MAP = Symbol.MAP;
  /**
   * The #1# label reuses the symbol VECTOR. The type reads as (VECTOR (VECTOR (UNSIGNED-BYTE 8))),
   * a vector whose elements are byte vectors.
   */
  static final LispObject TYPE_SPEC = Lisp.readObjectFromString("(#1=VECTOR (#1#  (UNSIGNED-BYTE 8)))");
  static final Symbol WRITE_HASHES_AUX = Lisp.internInPackage("WRITE-HASHES-AUX", "FCFS");

  @Override
  public final LispObject execute(LispObject arg0) {
    LispThread thread = LispThread.currentThread();

    var map = MAP;
    var vector1 = TYPE_SPEC;
    var identity = IDENTITY_FUNCTION;

    var hashes = thread.execute(WRITE_HASHES_AUX, arg0);

    // Clears multiple values left by WRITE-HASHES-AUX before calling MAP.
    thread._values = null;

    var result = thread.execute(map, vector1, identity, hashes);
    return result;
  }
}
