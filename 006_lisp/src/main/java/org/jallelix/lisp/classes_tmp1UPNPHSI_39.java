/*
 * Installs a slot reader as the global function of %%%%.WORKER.HANDSHAKE/FROM-WORKER. execute
 * first calls SYSTEM's MAKE-STRUCTURE-READER with slot index 0 and the structure type WORKER. It
 * then passes the resulting reader to %SET-SYMBOL-FUNCTION and returns that call's result.
 */
package org.jallelix.lisp;

// ### %%%%.worker.handshake/from-worker reader
public final class classes_tmp1UPNPHSI_39 extends CompiledPrimitive
{
  static final Symbol SET_SYMBOL_FUNCTION_SYM =
    Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

  static final Symbol HANDSHAKE_FROM_WORKER_SYM =
    Lisp.internInPackage("%%%%.WORKER.HANDSHAKE/FROM-WORKER", "LPARALLEL.KERNEL");

  static final Symbol MAKE_STRUCTURE_READER_SYM =
    Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");

  static final LispInteger ZERO = Fixnum.constants[0];

  static final Symbol WORKER_SYM = Lisp.internInPackage("WORKER", "LPARALLEL.KERNEL");

  public classes_tmp1UPNPHSI_39()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

  public LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    // Index 0 must stay equal to the index that the form transform in classes_tmp1UPNPHSI_41
    // writes into its STRUCTURE-REF.
    LispObject reader = thread.execute(MAKE_STRUCTURE_READER_SYM, ZERO,
                                       WORKER_SYM);
    // Clears _values between the two calls, so the value returned is the one the second call
    // produces.
    thread._values = null;
    return thread.execute(SET_SYMBOL_FUNCTION_SYM,
                          HANDSHAKE_FROM_WORKER_SYM,
                          reader);
  }
}
