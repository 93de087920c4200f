/*
 * Implements BRANCH-INDICES (CONTENT-SIZE ENTITY-OFFSET). It splits the offset into a chunk index
 * and a position inside that chunk. It then calls REC, which climbs the levels and returns a list
 * of byte offsets, outermost level first and the in-chunk position last.
 */
package org.jallelix.lisp;

// ============================================================================
// BRANCH-INDICES
// ============================================================================
public final class chunk_tree_tmpCYTP5ZY5_67 extends CompiledPrimitive {
  public chunk_tree_tmpCYTP5ZY5_67() {
    super(
            Lisp.internInPackage("BRANCH-INDICES", "FCFS"),
            Lisp.readObjectFromString("(CONTENT-SIZE ENTITY-OFFSET)"));

  }


  static final Symbol FLOOR = Symbol.FLOOR;
  static final Symbol CHUNK_SIZE = Lisp.internInPackage("*CHUNK-SIZE*", "FCFS");
  static final Symbol POINTER_BYTES = Lisp.internInPackage("*POINTER-BYTES*", "FCFS");
  static final Symbol CEILING = Symbol.CEILING;
  static final LispObject REC_FUNCTION = new chunk_tree_tmpCYTP5ZY5_68();

  @Override
  public final LispObject execute(LispObject arg0, LispObject arg1) {
    LispThread thread = LispThread.currentThread();

    // Clears _values before FLOOR, so an empty _values afterwards means FLOOR left no multiple
    // values.
    thread._values = null;

    // FLOOR returns a quotient and a remainder. For example, offset 5000 with 4096-byte chunks
    // gives chunk 1 at position 904.
    LispObject floorResult = thread.execute(FLOOR, arg1, CHUNK_SIZE.symbolValue(thread));

    LispObject[] multipleValues2 = thread._values;
    // If FLOOR left fewer than two values, getValues rebuilds them from the primary result.
    if (multipleValues2 == null || multipleValues2.length < 2) {
      multipleValues2 = thread.getValues(floorResult, 2);
    }

    LispObject chunkIndex = multipleValues2[0];
    LispObject offsetInChunk = multipleValues2[1];

    thread._values = null;

    LispObject rec = REC_FUNCTION;

    LispObject pointerBytes = POINTER_BYTES.symbolValue(thread);

    // The leaf level needs one pointer per chunk of content. For example, a content size of 10000
    // with 4096-byte chunks gives ceiling = 3, so 3 × *POINTER-BYTES* bytes.
    LispObject chunkCount = thread.execute(CEILING, arg0, CHUNK_SIZE.symbolValue(thread));

    thread._values = null;

    // REC is called directly on a shared static instance, not through its symbol. The list starts
    // as just the in-chunk position.
    var result = rec.execute(chunkIndex, pointerBytes.multiplyBy(chunkCount), new Cons(offsetInChunk));
    return result;
  }
}
