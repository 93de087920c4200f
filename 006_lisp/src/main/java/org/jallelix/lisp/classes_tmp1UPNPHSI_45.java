/*
 * Registers READER_TRANSFORM, an instance of classes_tmp1UPNPHSI_46, as the source transform for
 * %%%%.WORKER.HANDSHAKE/TO-WORKER through SET-SOURCE-TRANSFORM, and returns that call's result.
 */
package org.jallelix.lisp;

// ### %%%%.worker.handshake/to-worker reader transform setup
public final class classes_tmp1UPNPHSI_45 extends CompiledPrimitive
{
  static final Symbol SET_SOURCE_TRANSFORM_SYM =
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  static final Symbol HANDSHAKE_TO_WORKER_SYM =
    Lisp.internInPackage("%%%%.WORKER.HANDSHAKE/TO-WORKER", "LPARALLEL.KERNEL");

  /**
   * Built once when the class loads, so repeated calls register the same object.
   */
  static final LispObject READER_TRANSFORM =
    new classes_tmp1UPNPHSI_46();

  public classes_tmp1UPNPHSI_45()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

  public LispObject execute()
  {
    return LispThread.currentThread()
      .execute(SET_SOURCE_TRANSFORM_SYM,
               HANDSHAKE_TO_WORKER_SYM, READER_TRANSFORM);
  }
}
