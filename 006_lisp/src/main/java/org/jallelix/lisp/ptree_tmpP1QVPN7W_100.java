/*
 * When run with no arguments, calls SYSTEM set-source-transform with the symbol %%%%.ptree.pending
 * and one shared ptree_tmpP1QVPN7W_101 object, and returns whatever that call yields.
 */
package org.jallelix.lisp;

// Installs the source transform for the reader
// %%%%.ptree.pending
public final class ptree_tmpP1QVPN7W_100 extends CompiledPrimitive {
  // ### set-source-transform
  static final Symbol SET_SOURCE_TRANSFORM =
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  // ### %%%%.ptree.pending
  static final Symbol PENDING_SLOT =
    Lisp.internInPackage("%%%%.PTREE.PENDING", "LPARALLEL.PTREE");

  /**
   * Built once when the class loads, so every call to execute installs this same transform object.
   */
  static final LispObject TRANSFORM = new ptree_tmpP1QVPN7W_101();

  public ptree_tmpP1QVPN7W_100() {
    super(Lisp.NIL, Lisp.NIL);
  }

  @Override
  public LispObject execute() {
    LispThread thread = LispThread.currentThread();
    // The result of set-source-transform is passed straight back to the caller.
    return thread.execute(SET_SOURCE_TRANSFORM,
                          PENDING_SLOT,
                          TRANSFORM);
  }
}
