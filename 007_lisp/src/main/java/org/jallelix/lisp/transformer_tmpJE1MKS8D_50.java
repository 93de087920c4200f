/*
 * Runs TRANSFORM-N on an insert tree with a fixed three-entry spec and wraps the result in a
 * one-element list.
 */
package org.jallelix.lisp;

public final class transformer_tmpJE1MKS8D_50 extends CompiledPrimitive
{
  static final Symbol TRANSFORM_N;
  static final LispObject INSERT_TRANSFORM_SPEC;
  
  @Override
  public final LispObject execute(final LispObject arg1) {
    final LispThread currentThread = LispThread.currentThread();
    final Cons cons = new Cons(currentThread.execute(transformer_tmpJE1MKS8D_50.TRANSFORM_N, arg1, transformer_tmpJE1MKS8D_50.INSERT_TRANSFORM_SPEC));
    currentThread._values = null;
    return cons;
  }
  
  public transformer_tmpJE1MKS8D_50() {
    super(Lisp.internInPackage("TRANSFORM-INSERT-MAIN", "FCDB"), Lisp.readObjectFromString("(TREE)"));
  }
  
  static {
    TRANSFORM_N = Lisp.internInPackage("TRANSFORM-N", "FCDB");
    // Each entry pairs a node key with a handler name; the #1# and #2# labels reuse the same
    // symbol and zero, and because REDUCE runs from the end, the column-list entry is applied
    // first.
    INSERT_TRANSFORM_SPEC = Lisp.readObjectFromString("(((#1=ROW-VALUE-CONSTRUCTOR #2=0) TRANSFORM-INSERT-VALUES-0) ((#1#  1) TRANSFORM-INSERT-VALUES-1) \n((INSERT-COLUMN-LIST #2# ) TRANSFORM-INSERT-COLS))");
  }
}
