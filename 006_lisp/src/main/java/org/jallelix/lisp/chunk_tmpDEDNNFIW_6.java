/*
 * Registers chunk_tmpDEDNNFIW_7 as the source transform for the function name (SETF CHUNK-HASH)
 * through SYSTEM SET-SOURCE-TRANSFORM, and returns what that call returns.
 */
package org.jallelix.lisp;

public final class chunk_tmpDEDNNFIW_6 extends CompiledPrimitive 
{
  final static Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  final static LispObject SETF_CHUNK_HASH = Lisp.readObjectFromString ("(SETF CHUNK-HASH)");
  /**
   * The transform object is created once, when this class is initialized.
   */
  final static LispObject SETF_SOURCE_TRANSFORM = new chunk_tmpDEDNNFIW_7();
  public final LispObject execute ()
  {
    LispThread variableLispThread = LispThread.currentThread();
    return variableLispThread.execute(SET_SOURCE_TRANSFORM, SETF_CHUNK_HASH, SETF_SOURCE_TRANSFORM);
     
  }

  public chunk_tmpDEDNNFIW_6 ()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
