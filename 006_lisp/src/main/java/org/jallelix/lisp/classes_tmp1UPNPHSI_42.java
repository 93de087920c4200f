/*
 * Registers WRITER_TRANSFORM, an instance of classes_tmp1UPNPHSI_43, as the source transform for
 * the setf function of %%%%.WORKER.HANDSHAKE/FROM-WORKER, and returns the result of
 * SET-SOURCE-TRANSFORM.
 */
package org.jallelix.lisp;

// ### (setf %%%%.worker.handshake/from-worker) SETF form transform setup
public final class classes_tmp1UPNPHSI_42 extends CompiledPrimitive
{
  static final Symbol SET_SOURCE_TRANSFORM_SYM =
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  /**
   * The key is the two-element list (SETF name) read from text, not the bare symbol, so it targets
   * the setf form of the accessor.
   */
  static final LispObject SETF_HANDSHAKE_FROM_WORKER =
    Lisp.readObjectFromString("(SETF %%%%.WORKER.HANDSHAKE/FROM-WORKER)");

  static final LispObject WRITER_TRANSFORM =
    new classes_tmp1UPNPHSI_43();

  public classes_tmp1UPNPHSI_42()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

  public LispObject execute()
  {
    return LispThread.currentThread()
      .execute(SET_SOURCE_TRANSFORM_SYM,
               SETF_HANDSHAKE_FROM_WORKER, WRITER_TRANSFORM);
  }
}
