/*
 * Builds a reader by calling MAKE-STRUCTURE-READER with 1 and REFERENCED-OBJ, and installs it as
 * the global function of REFERENCED-OBJ-OBJ. It returns the result of %SET-SYMBOL-FUNCTION.
 */
package org.jallelix.lisp;

// ============================================================================
// referenced-obj-reader-init
// ============================================================================
public final class names_tmp7VE99W3S_8 extends CompiledPrimitive {
  // ### referenced-obj-reader-init
  public names_tmp7VE99W3S_8() {
    super(Lisp.NIL, Lisp.NIL);
  }

  // Lisp constants
  static final LispInteger FIXNUM_1 = Fixnum.constants[1];
  static final Symbol SYM_SET_SYMBOL_FUNCTION = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
  static final Symbol SYM_REFERENCED_OBJ_OBJ = Lisp.internInPackage("REFERENCED-OBJ-OBJ", "FCDB");
  static final Symbol SYM_MAKE_STRUCTURE_READER = Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
  static final Symbol SYM_REFERENCED_OBJ = Lisp.internInPackage("REFERENCED-OBJ", "FCDB");

  @Override
  public final LispObject execute() {
    LispThread thread = LispThread.currentThread();
    // The 1 here differs from the 0 used by the ref-count transforms in this group, so this reader
    // is set up for a different index of the same structure type.
    LispObject reader = thread.execute(SYM_MAKE_STRUCTURE_READER, FIXNUM_1, SYM_REFERENCED_OBJ);
    // Clears any multiple values left by building the reader before the install call runs.
    thread._values = null;
    return thread.execute(SYM_SET_SYMBOL_FUNCTION, SYM_REFERENCED_OBJ_OBJ, reader);
  }
}
