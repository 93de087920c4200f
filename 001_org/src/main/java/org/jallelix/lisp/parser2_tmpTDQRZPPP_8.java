/*
 * Anonymous primitive with lambda list (ANNS-FN TREE1).
 */
package org.jallelix.lisp;

/**
 * Applies TRANSFORM-1-GEN to TREE1, spreading ANNS-FN as the final argument list.
 */
public final class parser2_tmpTDQRZPPP_8 extends CompiledPrimitive
{
  final static Symbol TRANSFORM_1_GEN_SYM = Lisp.internInPackage("TRANSFORM-1-GEN", "FCDB");

  final static Symbol APPLY_SYM = Symbol.APPLY;

  public final LispObject execute (LispObject annsFn, LispObject tree1)
  {
    // With ANNS-FN (P F) this calls TRANSFORM-1-GEN with TREE1, P and F. The function lookup
    // signals if TRANSFORM-1-GEN is undefined when called.
    return LispThread.currentThread().execute(APPLY_SYM, TRANSFORM_1_GEN_SYM.getSymbolFunctionOrDie(), tree1, annsFn);
  }

  public parser2_tmpTDQRZPPP_8()
  {
      super(Lisp.NIL, Lisp.readObjectFromString("(ANNS-FN TREE1)"));
  }

}
