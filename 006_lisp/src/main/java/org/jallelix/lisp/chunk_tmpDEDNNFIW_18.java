/*
 * Defines MAKE-CHUNK-ARRAY, which calls MAKE-BYTE-ARRAY to allocate a byte array filled with 0
 * whose length is the current value of *CHUNK-SIZE*.
 */
package org.jallelix.lisp;

// (defun make-chunk-array ()
//   (make-byte-array *chunk-size* :initial-element 0))
public final class chunk_tmpDEDNNFIW_18 extends CompiledPrimitive
{
    static final Symbol MAKE_BYTE_ARRAY = Lisp.internInPackage("MAKE-BYTE-ARRAY", "FCFS");
  static final Symbol CHUNK_SIZE = Lisp.internInPackage("*CHUNK-SIZE*", "FCFS");
  static final Symbol INITIAL_ELEMENT = Keyword.INITIAL_ELEMENT;
  static final LispInteger ZERO = Fixnum.constants[0];


  @Override
  public LispObject execute ()
  {
      final LispThread thread = LispThread.currentThread();
    // *CHUNK-SIZE* is read through the current thread at each call, so with it bound to 4 the
    // array holds four zeros.
    return thread.execute(MAKE_BYTE_ARRAY, CHUNK_SIZE.symbolValue(thread), INITIAL_ELEMENT, ZERO);
  }
    
  public chunk_tmpDEDNNFIW_18() {
    super(Lisp.internInPackage("MAKE-CHUNK-ARRAY", "FCFS"), Lisp.NIL);
  }
}
