/*
 * Registers the CHUNK-DATA expander under the CHUNK-DATA symbol through SET-SOURCE-TRANSFORM and
 * returns that call's result; the expander is one chunk_tmpDEDNNFIW_15 instance created at class
 * initialisation.
 */
package org.jallelix.lisp;

// (set-source-transform 'chunk-data <transform for chunk-data>)
public final class chunk_tmpDEDNNFIW_14 extends CompiledPrimitive
{
  static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  static final Symbol CHUNK_DATA = Lisp.internInPackage("CHUNK-DATA", "FCFS");
  static final LispObject READER_TRANSFORM = new chunk_tmpDEDNNFIW_15();

  @Override
  public LispObject execute()
  {
    return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, CHUNK_DATA, READER_TRANSFORM);
  }
    
    public chunk_tmpDEDNNFIW_14() {
    super(Lisp.NIL, Lisp.NIL);
  }
}
