/*
 * Runs TREE-NODE-APPLY on the tree's (UPDATE-STATEMENT--SEARCHED 0) node with a closure built from
 * transformer_tmpJE1MKS8D_59. The offshoot-branch list is captured in a one-slot binding array so
 * that the closure can pass it to PARSER-COW. Each call builds a fresh closure over a copied
 * array, and the copy shares the same binding object.
 */
package org.jallelix.lisp;

public final class transformer_tmpJE1MKS8D_58 extends CompiledPrimitive
{
  static final LispObject SEARCHED_UPDATE_KEY;
  static final LispObject UPDATE_BRANCH_FN;
  static final Symbol TREE_NODE_APPLY;
  
  @Override
  public final LispObject execute(final LispObject arg1, final LispObject arg2) {
    final LispThread currentThread = LispThread.currentThread();
    final ClosureBinding[] array = { new ClosureBinding(arg2) };
    final Symbol tree_NODE_APPLY = transformer_tmpJE1MKS8D_58.TREE_NODE_APPLY;
    final LispObject searched_UPDATE_KEY = transformer_tmpJE1MKS8D_58.SEARCHED_UPDATE_KEY;
    final CompiledClosure compiledClosure = (CompiledClosure)transformer_tmpJE1MKS8D_58.UPDATE_BRANCH_FN;
    final ClosureBinding[] array2 = new ClosureBinding[1];
    System.arraycopy(array, 0, array2, 0, 1);
    return currentThread.execute(tree_NODE_APPLY, arg1, searched_UPDATE_KEY, Lisp.makeCompiledClosure(compiledClosure, array2));
  }
  
  public transformer_tmpJE1MKS8D_58() {
    super(Lisp.internInPackage("GENERATE-UPDATE-COW", "FCDB"), Lisp.readObjectFromString("(TREE OFFSHOOT-BRANCHES)"));
  }
  
  static {
    SEARCHED_UPDATE_KEY = Lisp.readObjectFromString("(UPDATE-STATEMENT--SEARCHED 0)");
    UPDATE_BRANCH_FN = new transformer_tmpJE1MKS8D_59();
    TREE_NODE_APPLY = Lisp.internInPackage("TREE-NODE-APPLY", "FCDB");
  }
}
