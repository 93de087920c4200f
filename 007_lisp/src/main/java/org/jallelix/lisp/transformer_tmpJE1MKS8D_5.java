/*
 * Folds a spec list over a tree with REDUCE from the end, starting from the tree. For spec (E1 E2)
 * the result is (step E1 (step E2 tree)), where step is the transformer_tmpJE1MKS8D_6 instance,
 * and an empty spec returns the tree unchanged.
 */
package org.jallelix.lisp;

public final class transformer_tmpJE1MKS8D_5 extends CompiledPrimitive
{
  static final LispObject TRANSFORM_STEP;
  static final Symbol FROM_END;
  static final Symbol INITIAL_VALUE;
  static final Symbol REDUCE;
  
  @Override
  public final LispObject execute(final LispObject arg1, final LispObject arg2) {
    return LispThread.currentThread().execute(transformer_tmpJE1MKS8D_5.REDUCE, transformer_tmpJE1MKS8D_5.TRANSFORM_STEP, arg2, transformer_tmpJE1MKS8D_5.INITIAL_VALUE, arg1, transformer_tmpJE1MKS8D_5.FROM_END, Lisp.T);
  }
  
  public transformer_tmpJE1MKS8D_5() {
    super(Lisp.internInPackage("TRANSFORM-N", "FCDB"), Lisp.readObjectFromString("(TREE SPEC)"));
  }
  
  static {
    TRANSFORM_STEP = new transformer_tmpJE1MKS8D_6();
    INITIAL_VALUE = Lisp.internKeyword("INITIAL-VALUE");
    FROM_END = Keyword.FROM_END;
    REDUCE = Symbol.REDUCE;
  }
}
