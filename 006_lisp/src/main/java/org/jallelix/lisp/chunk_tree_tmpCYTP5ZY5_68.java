/*
 * Implements REC (CHILD-CHUNK-INDEX LEVEL-BYTES RESULT). Each step finds the child's slot in its
 * parent chunk and pushes that slot's byte offset onto RESULT. It stops when the level's bytes fit
 * in the header, where the offset is shifted past *HEADER-SIZE*; otherwise it recurses on the
 * parent index and the parent level's byte size.
 */
package org.jallelix.lisp;

// ============================================================================
// REC
// ============================================================================
public final class chunk_tree_tmpCYTP5ZY5_68 extends CompiledPrimitive {
  public chunk_tree_tmpCYTP5ZY5_68() {
    super(Lisp.internInPackage("REC", "FCFS"), Lisp.readObjectFromString("(CHILD-CHUNK-INDEX LEVEL-BYTES RESULT)"));
  }

  static final Symbol FLOOR = Symbol.FLOOR;
  static final Symbol POINTERS_PER_CHUNK = Lisp.internInPackage("*POINTERS-PER-CHUNK*", "FCFS");
  static final Symbol POINTER_BYTES = Lisp.internInPackage("*POINTER-BYTES*", "FCFS");
  static final Symbol HEADER_SPACE = Lisp.internInPackage("*HEADER-SPACE*", "FCFS");
  static final Symbol HEADER_SIZE = Lisp.internInPackage("*HEADER-SIZE*", "FCFS");
  static final Symbol CEILING = Symbol.CEILING;
  static final Symbol CHUNK_SIZE = Lisp.internInPackage("*CHUNK-SIZE*", "FCFS");

  @Override
  public final LispObject execute(LispObject arg0, LispObject arg1, LispObject arg2) {
    LispThread thread = LispThread.currentThread();

    thread._values = null;

    // FLOOR gives the parent chunk index and the slot within it, read with the same multiple-value
    // handling as BRANCH-INDICES.
    LispObject floorResult = thread.execute(FLOOR, arg0, POINTERS_PER_CHUNK.symbolValue(thread));

    LispObject[] multipleValues1 = thread._values;
    if (multipleValues1 == null || multipleValues1.length < 2) {
      multipleValues1 = thread.getValues(floorResult, 2);
    }

    LispObject parentIndex = multipleValues1[0];
    LispObject slot = multipleValues1[1];

    thread._values = null;

    // For example, with 128 pointers per chunk and 32-byte pointers, child 300 is in parent 2,
    // slot 44, at byte offset 1408.
    LispObject offset = slot.multiplyBy(POINTER_BYTES.symbolValue(thread));

    // The level fits into the header: offsets there start after the header fields
    if (arg1.isLessThanOrEqualTo(HEADER_SPACE.symbolValue(thread))) {
      return new Cons(HEADER_SIZE.symbolValue(thread).add(offset), arg2);
    }

    LispObject pointerBytes = POINTER_BYTES.symbolValue(thread);

    // The parent level needs one pointer per chunk of this level. For example, 40000 level bytes
    // with 4096-byte chunks give ceiling = 10, so 320 bytes at 32 bytes per pointer.
    LispObject chunkCount = thread.execute(CEILING, arg1, CHUNK_SIZE.symbolValue(thread));

    thread._values = null;

    // Offsets are consed on the front, so the final list reads from the top level down to the
    // leaf.
    return this.execute(parentIndex, pointerBytes.multiplyBy(chunkCount), new Cons(offset, arg2));
  }
}
