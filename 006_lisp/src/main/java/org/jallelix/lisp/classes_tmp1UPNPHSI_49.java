/*
 * Installs a slot reader as the global function of %%%%.WORKER.EXIT-NOTIFICATION. execute builds
 * the reader with MAKE-STRUCTURE-READER for slot index 2 of structure type WORKER, then passes it
 * to %SET-SYMBOL-FUNCTION and returns that call's result.
 */
package org.jallelix.lisp;

// ### %%%%.worker.exit-notification reader
public final class classes_tmp1UPNPHSI_49 extends CompiledPrimitive
{
  static final Symbol SET_SYMBOL_FUNCTION_SYM =
    Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

  static final Symbol EXIT_NOTIFICATION_SYM =
    Lisp.internInPackage("%%%%.WORKER.EXIT-NOTIFICATION", "LPARALLEL.KERNEL");

  static final Symbol MAKE_STRUCTURE_READER_SYM =
    Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");

  static final LispInteger TWO = Fixnum.constants[2];

  static final Symbol WORKER_SYM = Lisp.internInPackage("WORKER", "LPARALLEL.KERNEL");

  public classes_tmp1UPNPHSI_49()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

  public LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    // Index 2 follows the from-worker reader at 0 and the to-worker reader at 1 on the same WORKER
    // structure, so each accessor addresses its own slot.
    LispObject reader = thread.execute(MAKE_STRUCTURE_READER_SYM, TWO,
                                       WORKER_SYM);
    // Clears _values between building the reader and installing it, so the value returned is the
    // installation call's.
    thread._values = null;
    return thread.execute(SET_SYMBOL_FUNCTION_SYM,
                          EXIT_NOTIFICATION_SYM,
                          reader);
  }
}
