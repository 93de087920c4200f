/*
 * Calls SET-SOURCE-TRANSFORM to register a yacc_tmpZE16MOL_162 instance as the transform for
 * KERNEL-ITEMS, so its call forms can be rewritten into an inline slot-1 read.
 */
package org.jallelix.lisp;

public final class yacc_tmpZE16MOL_161 extends CompiledPrimitive {
  final static Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  final static Symbol KERNEL_ITEMS = Lisp.internInPackage("KERNEL-ITEMS", "YACC");
  final static LispObject ACCESSOR_FUNCTION =
      new yacc_tmpZE16MOL_162();
  public LispObject execute() {
    return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, KERNEL_ITEMS, ((LispObject)ACCESSOR_FUNCTION));
  }

  public yacc_tmpZE16MOL_161() {
    super(Lisp.NIL,Lisp.NIL);
  }
}
