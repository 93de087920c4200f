/*
 * Registers READER_TRANSFORM, an instance of classes_tmp1UPNPHSI_5, as the source transform for
 * %%%%.WORKER-INFO.BINDINGS by calling SYSTEM's SET-SOURCE-TRANSFORM on the current thread, and
 * returns that call's result.
 */
package org.jallelix.lisp;

// ### %%%%.worker-info.bindings reader transform setup
public final class classes_tmp1UPNPHSI_4 extends CompiledPrimitive
{
  static final Symbol SET_SOURCE_TRANSFORM_SYM =
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  static final Symbol WORKER_INFO_BINDINGS_SYM =
    Lisp.internInPackage("%%%%.WORKER-INFO.BINDINGS", "LPARALLEL.KERNEL");

  /**
   * Created once at class initialization, so every call to execute registers the same transform
   * object.
   */
  static final LispObject READER_TRANSFORM =
    new classes_tmp1UPNPHSI_5();

  public classes_tmp1UPNPHSI_4()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

  public LispObject execute()
  {
    return LispThread.currentThread()
      .execute(SET_SOURCE_TRANSFORM_SYM,
               WORKER_INFO_BINDINGS_SYM, READER_TRANSFORM);
  }
}
