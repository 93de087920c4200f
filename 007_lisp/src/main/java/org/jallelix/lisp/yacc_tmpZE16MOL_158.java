/*
 * Calls SET-SOURCE-TRANSFORM to register a yacc_tmpZE16MOL_159 instance as the transform for the
 * function name (SETF KERNEL-ID), and returns that call's result.
 */
package org.jallelix.lisp;

public final class yacc_tmpZE16MOL_158 extends CompiledPrimitive {
  final static Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  final static LispObject SETF_KERNEL_ID =
      Lisp.readObjectFromString("(SETF KERNEL-ID)");
  final static LispObject SETF_KERNEL_ID_FUNCTION =
      new yacc_tmpZE16MOL_159();
  public LispObject execute() {
    return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, SETF_KERNEL_ID, SETF_KERNEL_ID_FUNCTION);
  }

  public yacc_tmpZE16MOL_158() {
    super(Lisp.NIL,Lisp.NIL);
  }
}
