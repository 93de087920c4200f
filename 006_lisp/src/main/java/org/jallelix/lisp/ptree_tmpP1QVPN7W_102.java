/*
 * When run, calls SYSTEM set-source-transform on the list (SETF %%%%.PTREE.PENDING), read from a
 * string, with one shared ptree_tmpP1QVPN7W_103 object, and returns that call's result.
 */
package org.jallelix.lisp;

// Installs the source transform for the writer
// (setf %%%%.ptree.pending)
public final class ptree_tmpP1QVPN7W_102 extends CompiledPrimitive {
  // ### set-source-transform
  static final Symbol SET_SOURCE_TRANSFORM =
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  // ### setf %%%%.ptree.pending
  static final LispObject SETF_PENDING_SLOT =
    Lisp.readObjectFromString("(SETF %%%%.PTREE.PENDING)");

  /**
   * Created once at class load, so each call to execute registers the same writer transform.
   */
  static final LispObject TRANSFORM = new ptree_tmpP1QVPN7W_103();

  public ptree_tmpP1QVPN7W_102() {
    super(Lisp.NIL, Lisp.NIL);
  }

  @Override
  public LispObject execute() {
    LispThread thread = LispThread.currentThread();
    return thread.execute(SET_SOURCE_TRANSFORM,
                          SETF_PENDING_SLOT,
                          TRANSFORM);
  }
}
