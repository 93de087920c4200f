/*
 * Calls SET-SOURCE-TRANSFORM to register a yacc_tmpZE16MOL_167 instance as the transform for
 * KERNEL-GOTOS, so its call forms can be rewritten into an inline slot-2 read.
 */
package org.jallelix.lisp;

public final class yacc_tmpZE16MOL_166 extends CompiledPrimitive {
  final static Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  final static Symbol KERNEL_GOTOS = Lisp.internInPackage("KERNEL-GOTOS", "YACC");
  final static LispObject ACCESSOR_FUNCTION =
      new yacc_tmpZE16MOL_167();
  public LispObject execute() {
    return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, KERNEL_GOTOS, ((LispObject)ACCESSOR_FUNCTION));
  }

  public yacc_tmpZE16MOL_166() {
    super(Lisp.NIL,Lisp.NIL);
  }
}
