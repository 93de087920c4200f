/*
 * Registers the (SETF CHUNK-DATA) expander under the list name (SETF CHUNK-DATA) through
 * SET-SOURCE-TRANSFORM and returns that call's result; the expander is one chunk_tmpDEDNNFIW_17
 * instance made at class initialisation.
 */
package org.jallelix.lisp;

// (set-source-transform '(setf chunk-data) <transform for (setf chunk-data)>)
public final class chunk_tmpDEDNNFIW_16 extends CompiledPrimitive
{
  static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  static final LispObject SETF_CHUNK_DATA = Lisp.readObjectFromString("(SETF CHUNK-DATA)");
  static final LispObject SETF_TRANSFORM = new chunk_tmpDEDNNFIW_17();

  @Override
  public LispObject execute()
  {
    return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, SETF_CHUNK_DATA, SETF_TRANSFORM);
  }
    
    public chunk_tmpDEDNNFIW_16() {
    super(Lisp.NIL, Lisp.NIL);
  }
}
