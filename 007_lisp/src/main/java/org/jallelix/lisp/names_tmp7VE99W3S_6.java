/*
 * Registers the transform in names_tmp7VE99W3S_7 under the function name (SETF
 * REFERENCED-OBJ-REF-COUNT), using SYSTEM's SET-SOURCE-TRANSFORM, and returns what that call
 * returns.
 */
package org.jallelix.lisp;

// ============================================================================
// referenced-obj-ref-count-setf-transform-init
// ============================================================================
public final class names_tmp7VE99W3S_6 extends CompiledPrimitive {
  // ### referenced-obj-ref-count-setf-transform-init
  public names_tmp7VE99W3S_6() {
    super(Lisp.NIL, Lisp.NIL);
  }

  // Lisp constants
  static final Symbol SYM_SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  static final LispObject SETF_REF_COUNT_NAME = Lisp.readObjectFromString("(SETF REFERENCED-OBJ-REF-COUNT)");
  /**
   * Built once when this class loads, so each call to execute registers the same transform object.
   */
  static final LispObject SOURCE_TRANSFORM_FN = new names_tmp7VE99W3S_7();

  @Override
  public final LispObject execute() {
    LispThread thread = LispThread.currentThread();
    return thread.execute(SYM_SET_SOURCE_TRANSFORM, SETF_REF_COUNT_NAME, SOURCE_TRANSFORM_FN);
  }
}
