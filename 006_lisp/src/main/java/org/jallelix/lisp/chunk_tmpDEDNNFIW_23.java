/*
 * Defines CHUNK-HASH2, which returns a chunk's hash slot (index 0) and fills that slot on first
 * use. When the slot holds NIL, COMPUTE-CHUNK-HASH produces a value. That value is stored through
 * the SETF function of CHUNK-HASH, and what the SETF call returns becomes the result.
 */
package org.jallelix.lisp;

// (defun chunk-hash2 (chunk)
//   (or (chunk-hash chunk)
//       (setf (chunk-hash chunk) (compute-chunk-hash chunk))))
public final class chunk_tmpDEDNNFIW_23 extends CompiledPrimitive
{
  static final Symbol COMPUTE_CHUNK_HASH = Lisp.internInPackage("COMPUTE-CHUNK-HASH", "FCFS");
  static final Symbol CHUNK_HASH = Lisp.internInPackage("CHUNK-HASH", "FCFS");
  static final Symbol REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
  static final Symbol CHUNK_CLASS = Lisp.internInPackage("CHUNK", "FCFS");
  
  @Override
  public LispObject execute(LispObject chunk) {
      final LispThread thread = LispThread.currentThread();
    thread.execute(REQUIRE_TYPE, chunk, CHUNK_CLASS);
    LispObject x = chunk.getSlotValue_0();
    // Only NIL triggers computation, so a stored hash is reused; a computed hash of NIL would be
    // recomputed on every call.
    if (x == Lisp.NIL) {
	LispObject hash = thread.execute(COMPUTE_CHUNK_HASH, chunk);
	thread._values = null;
      // The (SETF CHUNK-HASH) function takes the new value first and the chunk second.
      x = thread.execute(CHUNK_HASH.getSymbolSetfFunctionOrDie(), hash, chunk);
    }
    return x;
  }
    
    public chunk_tmpDEDNNFIW_23() {
	super(Lisp.internInPackage("CHUNK-HASH2", "FCFS"),
	      Lisp.readObjectFromString("(CHUNK)"));
  }
}
