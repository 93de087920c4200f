/*
 * Defines TRACK-EXIT, which takes no arguments. It sets *LISP-EXITING-P* to T through the current
 * thread's setSpecialVariable, so the thread's current binding of that variable is the one
 * changed. It returns the result of that call.
 */
package org.jallelix.lisp;

public final class core_tmpFRUKJD24_73 extends CompiledPrimitive
{
  static final Symbol LISP_EXITING_P =
    Lisp.internInPackage("*LISP-EXITING-P*",
                         "LPARALLEL.KERNEL");

  @Override
  public final LispObject execute()
  {
    LispThread thread = LispThread.currentThread();

    final Symbol var = LISP_EXITING_P;
    final LispObject T = Lisp.T;

    return thread.setSpecialVariable(var, T);
  }

  // ### track-exit
  public core_tmpFRUKJD24_73()
  {
    super(Lisp.internInPackage("TRACK-EXIT",
                               "LPARALLEL.KERNEL"),
          Lisp.NIL);
  }
}
