/*
 * Checks TREE-REV-PATH for leaf 2 in two trees using IS. The first check's result is discarded,
 * and only the second is returned. Each expected list starts with the child whose car leads to 2
 * and ends with the whole tree.
 */
package org.jallelix.lisp;

public final class TreeRevPathTestPrimitive extends CompiledPrimitive
{
  /**
   * In the second tree, 2 sits inside the nested root (2 3), so the expected first element is the
   * whole child ((2 3) 4 5), not (2 3).
   */
  static final LispObject EXPECTED_1 = Lisp.readObjectFromString("((#1=2 #2=3 #3=4) (1 (#1#  #2#  #3# )))"),
  TREE_1 = Lisp.readObjectFromString("(1 (2 3 4))"),
  EXPECTED_2 = Lisp.readObjectFromString("(((#1=2 #2=3) #3=4 #4=5) (1 ((#1#  #2# ) #3#  #4# )))"),
  TREE_2 = Lisp.readObjectFromString("(1 ((2 3) 4 5))");
  static final Symbol IS_SYMBOL = Lisp.internInPackage("IS", "FCDB");
  static final Symbol TREE_REV_PATH_SYMBOL = Lisp.internInPackage("TREE-REV-PATH", "FCDB");
  static final LispInteger TWO = Fixnum.constants[2];
  @Override
  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    final Symbol isSymbol = IS_SYMBOL;
    final LispObject leaf2 = TWO;
    final LispObject tree1 = TREE_1;
    final LispObject expected1 = EXPECTED_1;
    final LispObject leaf2Rev1 = thread.execute(TREE_REV_PATH_SYMBOL, leaf2, tree1);
    thread._values = null;
    thread.execute(isSymbol, leaf2Rev1, expected1);
    thread._values = null;
    final Symbol isSymbol2 = IS_SYMBOL;
    final LispObject leaf2_1 = TWO;
    final LispObject tree2 = TREE_2;
    final LispObject expected2 = EXPECTED_2;
    final LispObject leaf2Rev2 = thread.execute(TREE_REV_PATH_SYMBOL, leaf2_1, tree2);
    thread._values = null;
    return thread.execute(isSymbol2, leaf2Rev2, expected2);
  }

  public TreeRevPathTestPrimitive()
  {
    super(Lisp.internInPackage("TREE-REV-PATH-TEST", "FCDB"), Lisp.NIL);
  }
}
