/*
 * Registers chunk_tmpDEDNNFIW_10, created once at class initialization, as the source transform
 * for FCFS CHUNK-SIZE, alongside the reader installed by chunk_tmpDEDNNFIW_8.
 */
package org.jallelix.lisp;

public final class chunk_tmpDEDNNFIW_9 extends CompiledPrimitive {
  final static Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  final static Symbol CHUNK_SIZE = Lisp.internInPackage("CHUNK-SIZE", "FCFS");
  final static LispObject SOURCE_TRANSFORM = new chunk_tmpDEDNNFIW_10();

  public final LispObject execute () {
    LispThread variableLispThread = LispThread.currentThread();
    return variableLispThread.execute(SET_SOURCE_TRANSFORM, CHUNK_SIZE, SOURCE_TRANSFORM);
  }

  public chunk_tmpDEDNNFIW_9 () {
    super(Lisp.NIL, Lisp.NIL);
  }
}
