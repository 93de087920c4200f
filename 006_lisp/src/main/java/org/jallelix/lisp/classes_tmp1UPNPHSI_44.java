/*
 * Installs a slot reader as the global function of %%%%.WORKER.HANDSHAKE/TO-WORKER. execute builds
 * the reader with MAKE-STRUCTURE-READER for slot index 1 of structure type WORKER, then passes it
 * to %SET-SYMBOL-FUNCTION, whose result it returns.
 */
package org.jallelix.lisp;

// ### %%%%.worker.handshake/to-worker reader
public final class classes_tmp1UPNPHSI_44 extends CompiledPrimitive
{
  static final Symbol SET_SYMBOL_FUNCTION_SYM =
    Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

  static final Symbol HANDSHAKE_TO_WORKER_SYM =
    Lisp.internInPackage("%%%%.WORKER.HANDSHAKE/TO-WORKER", "LPARALLEL.KERNEL");

  static final Symbol MAKE_STRUCTURE_READER_SYM =
    Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");

  static final LispInteger ONE = Fixnum.constants[1];

  static final Symbol WORKER_SYM = Lisp.internInPackage("WORKER", "LPARALLEL.KERNEL");

  public classes_tmp1UPNPHSI_44()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

  public LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    // Index 1 must stay equal to ONE in the transforms of classes_tmp1UPNPHSI_46 and
    // classes_tmp1UPNPHSI_48, which read and write the same slot.
    LispObject reader = thread.execute(MAKE_STRUCTURE_READER_SYM, ONE,
                                       WORKER_SYM);
    // Clears _values between the two calls, so the value returned is the one the second call
    // produces.
    thread._values = null;
    return thread.execute(SET_SYMBOL_FUNCTION_SYM,
                          HANDSHAKE_TO_WORKER_SYM,
                          reader);
  }
}
