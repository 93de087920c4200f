/*
 * Registers the object names_tmp7VE99W3S_10 as the source transform for REFERENCED-OBJ-OBJ, using
 * SYSTEM's SET-SOURCE-TRANSFORM, and returns that call's result. The function for the same symbol
 * is installed separately by names_tmp7VE99W3S_8.
 */
package org.jallelix.lisp;

// ============================================================================
// referenced-obj-reader-transform-init
// ============================================================================
public final class names_tmp7VE99W3S_9 extends CompiledPrimitive {
  // ### referenced-obj-reader-transform-init
  public names_tmp7VE99W3S_9() {
    super(Lisp.NIL, Lisp.NIL);
  }

  // Lisp constants
  static final LispObject LFUN_READER_TRANSFORM = new names_tmp7VE99W3S_10();
  static final Symbol SYM_SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  static final Symbol SYM_REFERENCED_OBJ_OBJ = Lisp.internInPackage("REFERENCED-OBJ-OBJ", "FCDB");

  @Override
  public final LispObject execute() {
    LispThread thread = LispThread.currentThread();
    return thread.execute(SYM_SET_SOURCE_TRANSFORM, SYM_REFERENCED_OBJ_OBJ, LFUN_READER_TRANSFORM);
  }
}
