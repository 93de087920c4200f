/*
 * When run, registers one shared ptree_tmpP1QVPN7W_108 object as the source transform of the list
 * (SETF %%%%.PTREE.LOCK) through SYSTEM set-source-transform, and returns that call's result.
 */
package org.jallelix.lisp;

// Installs the source transform for the writer
// (setf %%%%.ptree.lock)
public final class ptree_tmpP1QVPN7W_107 extends CompiledPrimitive {
  // ### set-source-transform
  static final Symbol SET_SOURCE_TRANSFORM =
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  // ### setf %%%%.ptree.lock
  static final LispObject SETF_LOCK_SLOT =
    Lisp.readObjectFromString("(SETF %%%%.PTREE.LOCK)");

  /**
   * Built once at class load; repeated calls install the same instance.
   */
  static final LispObject TRANSFORM = new ptree_tmpP1QVPN7W_108();

  public ptree_tmpP1QVPN7W_107() {
    super(Lisp.NIL, Lisp.NIL);
  }

  @Override
  public LispObject execute() {
    LispThread thread = LispThread.currentThread();
    return thread.execute(SET_SOURCE_TRANSFORM,
                          SETF_LOCK_SLOT,
                          TRANSFORM);
  }
}
