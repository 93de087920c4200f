/*
 * Defines CHUNK-PATH-NAME. It gets the chunk's hash through CHUNK-HASH2, which computes and stores
 * the hash when the slot is unset, then passes the hash to CHUNK-PATH-NAME-H and returns that
 * result.
 */
package org.jallelix.lisp;

// (defun chunk-path-name (chunk)
//   (chunk-path-name-h (chunk-hash2 chunk)))
public final class chunk_tmpDEDNNFIW_24 extends CompiledPrimitive
{
  static final Symbol CHUNK_PATH_NAME_H = Lisp.internInPackage("CHUNK-PATH-NAME-H", "FCFS");
  static final Symbol CHUNK_HASH2 = Lisp.internInPackage("CHUNK-HASH2", "FCFS");
  
  @Override
  public LispObject execute(LispObject chunk) {
      final LispThread thread = LispThread.currentThread();
    LispObject hash = thread.execute(CHUNK_HASH2, chunk);
    // Clears multiple values from the hash call before the path-name call.
    thread._values = null;
    return thread.execute(CHUNK_PATH_NAME_H, hash);
  }
    
    public chunk_tmpDEDNNFIW_24() {
	super(Lisp.internInPackage("CHUNK-PATH-NAME", "FCFS"),
	      Lisp.readObjectFromString("(CHUNK)"));
  }
}
