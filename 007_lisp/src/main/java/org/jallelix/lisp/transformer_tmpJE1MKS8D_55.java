/*
 * Normalizes the optional WHERE clause of a tree through TRANSFORM-N with two entries. The
 * (OPT-WHERE-CLAUSE 0) entry uses a function that returns (WHERE "(1=1)"), and the
 * (OPT-WHERE-CLAUSE 1) entry uses one that wraps the condition in "(" and ")". The spec's outer
 * cells are built anew on each call, while its keys and handlers are shared constants. Because
 * REDUCE runs from the end, the second entry is applied first.
 */
package org.jallelix.lisp;

public final class transformer_tmpJE1MKS8D_55 extends CompiledPrimitive
{
  static final LispObject OPT_WHERE_ZERO;
  static final LispObject DEFAULT_WHERE;
  static final Symbol TRANSFORM_N;
  static final LispObject OPT_WHERE_ONE;
  static final LispObject WHERE_CLAUSE_BUILDER;
  
  @Override
  public final LispObject execute(final LispObject arg1) {
    return LispThread.currentThread().execute(transformer_tmpJE1MKS8D_55.TRANSFORM_N, arg1, new Cons(new Cons(transformer_tmpJE1MKS8D_55.OPT_WHERE_ZERO, new Cons(transformer_tmpJE1MKS8D_55.DEFAULT_WHERE)), new Cons(new Cons(transformer_tmpJE1MKS8D_55.OPT_WHERE_ONE, new Cons(transformer_tmpJE1MKS8D_55.WHERE_CLAUSE_BUILDER)))));
  }
  
  public transformer_tmpJE1MKS8D_55() {
    super(Lisp.internInPackage("NORMALIZE-WHERE-CLAUSE", "FCDB"), Lisp.readObjectFromString("(TREE)"));
  }
  
  static {
    OPT_WHERE_ZERO = Lisp.readObjectFromString("(OPT-WHERE-CLAUSE 0)");
    OPT_WHERE_ONE = Lisp.readObjectFromString("(OPT-WHERE-CLAUSE 1)");
    WHERE_CLAUSE_BUILDER = new transformer_tmpJE1MKS8D_57();
    DEFAULT_WHERE = new transformer_tmpJE1MKS8D_56();
    TRANSFORM_N = Lisp.internInPackage("TRANSFORM-N", "FCDB");
  }
}
