/*
 * Defines MAKE-CHUNK2. It creates a zero-filled array through MAKE-CHUNK-ARRAY and hands it to
 * MAKE-CHUNK as the data, with the array's length as the size.
 */
package org.jallelix.lisp;

// (defun make-chunk2 ()
//   (let ((data (make-chunk-array)))
//     (make-chunk :data data :size (length data))))
public final class chunk_tmpDEDNNFIW_19 extends CompiledPrimitive
{
    static final Symbol MAKE_CHUNK_ARRAY = Lisp.internInPackage("MAKE-CHUNK-ARRAY", "FCFS");
    static final Symbol MAKE_CHUNK = Lisp.internInPackage("MAKE-CHUNK", "FCFS");
  static final Symbol DATA = Lisp.internKeyword("DATA");
  static final Symbol SIZE = Keyword.SIZE;
  static final Symbol LENGTH = Symbol.LENGTH;
  
  @Override
  public LispObject execute ()
  {
      final LispThread thread = LispThread.currentThread();
      LispObject data = thread.execute(MAKE_CHUNK_ARRAY);
      // Clears multiple values from the array call before MAKE-CHUNK is invoked.
      thread._values = null;
      // Keyword arguments go as alternating name/value pairs; size equals the array length at
      // creation, e.g. 4 for a four-byte array.
      return thread.execute(MAKE_CHUNK,
			    DATA, data,
			    SIZE, thread.execute(LENGTH, data));
  }
    
    public chunk_tmpDEDNNFIW_19() {
    super(Lisp.internInPackage("MAKE-CHUNK2", "FCFS"), Lisp.NIL);
  }
}
