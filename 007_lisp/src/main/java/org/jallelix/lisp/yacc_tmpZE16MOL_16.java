/*
 * Calls SET-SOURCE-TRANSFORM to register ACCESSOR_FUNCTION, a ProductionDerivesGetterTransform
 * instance, as the transform for PRODUCTION-DERIVES, and returns that call's result.
 */
package org.jallelix.lisp;

public final class yacc_tmpZE16MOL_16 extends CompiledPrimitive {
  final static Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  final static Symbol PRODUCTION_DERIVES = Lisp.internInPackage("PRODUCTION-DERIVES", "YACC");
  final static LispObject ACCESSOR_FUNCTION =
      new ProductionDerivesGetterTransform();
  public LispObject execute() {
    return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, PRODUCTION_DERIVES, ((LispObject)ACCESSOR_FUNCTION));
  }

  public yacc_tmpZE16MOL_16() {
    super(Lisp.NIL,Lisp.NIL);
  }
}
