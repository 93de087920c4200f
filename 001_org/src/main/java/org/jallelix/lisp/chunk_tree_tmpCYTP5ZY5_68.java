/*
 * Turns a child chunk index into a list of byte offsets, one per tree level. Each call splits the
 * index by *pointers-per-chunk* into the next level's chunk index and a pointer slot, scales the
 * slot by *pointer-bytes*, and recurses until the level's byte size fits within *header-space*,
 * where the offset is shifted by *header-size*.
 */
package org.jallelix.lisp;

// rec (child-chunk-index level-bytes result)
public final class chunk_tree_tmpCYTP5ZY5_68 extends CompiledPrimitive
{
  static final Symbol POINTERS_PER_CHUNK = internInPackage("*POINTERS-PER-CHUNK*", "FCFS");
  static final Symbol POINTER_BYTES = internInPackage("*POINTER-BYTES*", "FCFS");
  static final Symbol HEADER_SPACE = internInPackage("*HEADER-SPACE*", "FCFS");
  static final Symbol HEADER_SIZE = internInPackage("*HEADER-SIZE*", "FCFS");
  static final Symbol CHUNK_SIZE = internInPackage("*CHUNK-SIZE*", "FCFS");

  static final Symbol CEILING =  Symbol.CEILING;
  static final Symbol FLOOR = Symbol.FLOOR;
  
  @Override
  public final LispObject execute(LispObject child_chunk_index, 
                                  LispObject level_bytes, 
                                  LispObject result)
  {
    final LispThread thread=LispThread.currentThread();
    
    // ( multiple-value-bind (child_chunk_index pointer_index)
    //     (floor child_chunk_index *pointers-per-chunk*)
    thread._values=null;
    LispObject floor_result=
      thread.execute
      (FLOOR, 
       child_chunk_index,
       POINTERS_PER_CHUNK.symbolValue(thread));
    // FLOOR returns quotient and remainder as multiple values; the thread's value array is used
    // when it holds both, otherwise they are rebuilt from the primary result.
    LispObject[] values=thread._values;
    LispObject[] index_values=
      values != null && values.length >= 2 ?
      values :
      thread.getValues(floor_result, 2);
    LispObject local_chunk_index=index_values[0];
    LispObject pointer_index=index_values[1];
    // Clearing the value array keeps these two values from being seen as results of the calls that
    // follow.
    thread._values=null;
    // pointer_index * *pointer-bytes*
    LispObject byte_index=
      pointer_index.multiplyBy
      (POINTER_BYTES.symbolValue(thread));
    
    // if (<= level_bytes *header-space*)
    if (level_bytes.isLessThanOrEqualTo
        (HEADER_SPACE.symbolValue(thread))) {
      // (+ *header-size* byte_index)
      return new Cons(HEADER_SIZE.symbolValue(thread).add(byte_index), 
                      result);
    } 
    else {
      //  (rec local_chunk_index
      //       (* *pointer-bytes* (ceiling level_bytes *chunk-size*))
      //       (cons byte_index result))
      //*pointer-bytes*
      LispObject pointer_bytes = POINTER_BYTES.symbolValue(thread);
      //(ceiling level_bytes *chunk-size*)
      LispObject chunk_count =
        thread.execute(CEILING, level_bytes, CHUNK_SIZE.symbolValue(thread));
      // Each level shrinks to pointer-bytes times its chunk count: with a *chunk-size* of 32,
      // *pointer-bytes* of 8 and 100 level bytes, ceiling gives 4 chunks and the next level holds
      // 32 bytes.
      thread._values=null;
      // Offsets are consed onto the front, so the header-level offset ends up first in the list
      // and the offset from the first call ends up last.
      return execute
        (local_chunk_index,
         pointer_bytes.multiplyBy(chunk_count),
         new Cons(byte_index, result));
    }
  }

  public chunk_tree_tmpCYTP5ZY5_68()
  {
    super(internInPackage("REC", "FCFS"),
          Lisp.readObjectFromString("(CHILD-CHUNK-INDEX LEVEL-BYTES RESULT)"));
  }

}
