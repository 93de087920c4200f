/*
 * When run, calls SYSTEM set-source-transform on the symbol %%%%.ptree.lock with one shared
 * ptree_tmpP1QVPN7W_106 object, and returns that call's result.
 */
package org.jallelix.lisp;

// Installs the source transform for the reader
// %%%%.ptree.lock
public final class ptree_tmpP1QVPN7W_105 extends CompiledPrimitive {
  // ### set-source-transform
  static final Symbol SET_SOURCE_TRANSFORM =
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  // ### %%%%.ptree.lock
  static final Symbol LOCK_SLOT =
    Lisp.internInPackage("%%%%.PTREE.LOCK", "LPARALLEL.PTREE");

  /**
   * Made once when the class loads, so each call to execute installs this same object.
   */
  static final LispObject TRANSFORM = new ptree_tmpP1QVPN7W_106();

  public ptree_tmpP1QVPN7W_105() {
    super(Lisp.NIL, Lisp.NIL);
  }

  @Override
  public LispObject execute() {
    LispThread thread = LispThread.currentThread();
    return thread.execute(SET_SOURCE_TRANSFORM,
                          LOCK_SLOT,
                          TRANSFORM);
  }
}
