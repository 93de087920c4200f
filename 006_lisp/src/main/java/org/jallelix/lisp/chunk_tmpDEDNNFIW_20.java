/*
 * Defines COPY-CHUNK, which builds a new chunk through MAKE-CHUNK from the data, size and hash
 * slots of its argument. The data and hash slot values are copied with COPY-SEQ, so the copy gets
 * new sequences. The size value is passed on as is.
 */
package org.jallelix.lisp;

// (defun copy-chunk (c)
//   (make-chunk :data (copy-seq (chunk-data c))
//               :size (chunk-size c)
//               :hash (copy-seq (chunk-hash c))))
public final class chunk_tmpDEDNNFIW_20 extends CompiledPrimitive
{
    
    static final Symbol MAKE_CHUNK = Lisp.internInPackage("MAKE-CHUNK", "FCFS");
  static final Symbol DATA = Lisp.internKeyword("DATA");
  static final Symbol COPY_SEQ = Symbol.COPY_SEQ;
  static final Symbol REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
  static final Symbol CHUNK_CLASS = Lisp.internInPackage("CHUNK", "FCFS");
  static final Symbol SIZE = Keyword.SIZE;
  static final Symbol HASH = Lisp.internKeyword("HASH");
  
  @Override
  public LispObject execute(LispObject c1) {
      final LispThread thread = LispThread.currentThread();
    Symbol make_chunk = MAKE_CHUNK;
    Symbol data = DATA;
    Symbol copy_seq = COPY_SEQ;
    // REQUIRE-TYPE runs before each slot read, so a non-chunk argument is rejected before any
    // getSlotValue call touches it.
    thread.execute(REQUIRE_TYPE, c1, CHUNK_CLASS);
    LispObject data_value = thread.execute(copy_seq, c1.getSlotValue_2());
    Symbol size = SIZE;
    thread.execute(REQUIRE_TYPE, c1, CHUNK_CLASS);
    // Slots are indexed hash 0, size 1, data 2, the same indices used by the CHUNK-DATA and (SETF
    // CHUNK-SIZE) expansions.
    LispObject size_value = c1.getSlotValue_1();
    Symbol hash = HASH;
    Symbol copy_seq3 = COPY_SEQ;
    thread.execute(REQUIRE_TYPE, c1, CHUNK_CLASS);
    // COPY-SEQ on the hash slot expects a sequence there, so a NIL hash gives the copy an empty
    // hash as well.
    LispObject hash_value = thread.execute(copy_seq3, c1.getSlotValue_0());
    // Keyword arguments reach MAKE-CHUNK as alternating name/value pairs: :DATA, :SIZE, then
    // :HASH.
    return thread.execute(make_chunk, data, data_value, size, size_value, hash, hash_value);
  }
  
  public chunk_tmpDEDNNFIW_20() {
    super(Lisp.internInPackage("COPY-CHUNK", "FCFS"), Lisp.readObjectFromString("(C)"));
  }
}
