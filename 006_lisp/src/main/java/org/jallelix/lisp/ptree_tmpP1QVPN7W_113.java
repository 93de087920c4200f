/*
 * Gives LOCK in LPARALLEL.PTREE the same function object that %%%%.ptree.lock currently has,
 * through %set-symbol-function, and returns that call's result.
 */
package org.jallelix.lisp;

// Makes LOCK share the function of
// %%%%.ptree.lock
public final class ptree_tmpP1QVPN7W_113 extends CompiledPrimitive {
  // ### %set-symbol-function
  static final Symbol SET_SYMBOL_FUNCTION =
    Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

  // ### lock
  static final Symbol LOCK =
    Lisp.internInPackage("LOCK", "LPARALLEL.PTREE");

  // internal symbol: %%%%.ptree.lock
  static final Symbol LOCK_SLOT =
    Lisp.internInPackage("%%%%.PTREE.LOCK", "LPARALLEL.PTREE");

  public ptree_tmpP1QVPN7W_113() {
    super (Lisp.NIL, Lisp.NIL);
  }

  @Override
  public LispObject execute() {
    LispThread thread = LispThread.currentThread();
    // The function is fetched when this runs, so the reader that installs the slot 3 reader must
    // run first; a later redefinition of %%%%.ptree.lock does not carry over to LOCK.
    return thread.execute(SET_SYMBOL_FUNCTION,
                          LOCK,
                          LOCK_SLOT.getSymbolFunctionOrDie());
  }
}
