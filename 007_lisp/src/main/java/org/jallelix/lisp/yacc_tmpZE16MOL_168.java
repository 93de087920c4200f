/*
 * Calls SET-SOURCE-TRANSFORM to register a KernelGotosSetterTransform instance as the transform
 * for the function name (SETF KERNEL-GOTOS), and returns that call's result.
 */
package org.jallelix.lisp;

public final class yacc_tmpZE16MOL_168 extends CompiledPrimitive {
  final static Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  final static LispObject SETF_KERNEL_GOTOS =
      Lisp.readObjectFromString("(SETF KERNEL-GOTOS)");
  final static LispObject SETF_KERNEL_GOTOS_FUNCTION =
      new KernelGotosSetterTransform();
  public LispObject execute() {
    return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, SETF_KERNEL_GOTOS, SETF_KERNEL_GOTOS_FUNCTION);
  }

  public yacc_tmpZE16MOL_168() {
    super(Lisp.NIL,Lisp.NIL);
  }
}
