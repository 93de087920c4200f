/*
 * Defines COMPUTE-CHUNK-HASH. It checks that the argument is a CHUNK, then calls HASH with the
 * data slot (index 2) as the byte array and the size slot (index 1) as the end.
 */
package org.jallelix.lisp;

// (defun compute-chunk-hash (chunk)
//   (hash (chunk-data chunk) (chunk-size chunk)))
public final class chunk_tmpDEDNNFIW_22 extends CompiledPrimitive
{
  static final Symbol HASH_FN = Lisp.internInPackage("HASH", "FCFS");
    static final Symbol REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
  static final Symbol CHUNK_CLASS = Lisp.internInPackage("CHUNK", "FCFS");
  
  @Override
  public LispObject execute(LispObject chunk) {
      final LispThread thread = LispThread.currentThread();
      thread.execute(REQUIRE_TYPE, chunk, CHUNK_CLASS);
      LispObject data = chunk.getSlotValue_2();
      thread.execute(REQUIRE_TYPE, chunk, CHUNK_CLASS);
      // HASH is looked up through its symbol at call time, so whichever definition is current then
      // receives the data and size.
      return thread.execute(HASH_FN, data, chunk.getSlotValue_1());
}
    
    public chunk_tmpDEDNNFIW_22() {
	super(Lisp.internInPackage("COMPUTE-CHUNK-HASH", "FCFS"),
	      Lisp.readObjectFromString("(CHUNK)"));
  }
}
