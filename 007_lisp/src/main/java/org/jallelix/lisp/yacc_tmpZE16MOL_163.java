/*
 * Calls SET-SOURCE-TRANSFORM to register a yacc_tmpZE16MOL_164 instance as the transform for the
 * function name (SETF KERNEL-ITEMS), and returns that call's result.
 */
package org.jallelix.lisp;

public final class yacc_tmpZE16MOL_163 extends CompiledPrimitive {
  final static Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  final static LispObject SETF_KERNEL_ITEMS =
      Lisp.readObjectFromString("(SETF KERNEL-ITEMS)");
  final static LispObject SETF_KERNEL_ITEMS_FUNCTION =
      new yacc_tmpZE16MOL_164();
  public LispObject execute() {
    return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, SETF_KERNEL_ITEMS, SETF_KERNEL_ITEMS_FUNCTION);
  }

  public yacc_tmpZE16MOL_163() {
    super(Lisp.NIL,Lisp.NIL);
  }
}
