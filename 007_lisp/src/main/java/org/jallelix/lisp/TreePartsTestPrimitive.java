/*
 * Runs TREE-PARTS on leaf 3 in the tree (1 2 3 4) and returns what IS gives when comparing the
 * result with the expected parts.
 */
package org.jallelix.lisp;

public final class TreePartsTestPrimitive extends CompiledPrimitive
{
  /**
   * Expected: leaves (2 1) and (4 1) for siblings 2 and 4 under root 1; path (3), because siblings
   * exist at the first level; buddies (1).
   */
  static final LispObject EXPECTED_PARTS = Lisp.readObjectFromString("(((2 #1=1) (4 #1# )) (3) (#1# ))");
  static final LispInteger THREE = Fixnum.constants[3];
  static final LispObject LIST_1_TO_4 = Lisp.readObjectFromString("(1 2 3 4)");
  static final Symbol IS_SYMBOL = Lisp.internInPackage("IS", "FCDB");
  static final Symbol TREE_PARTS_SYMBOL = Lisp.internInPackage("TREE-PARTS", "FCDB");
  @Override
  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    // (is (tree-parts 3 '(1 2 3 4)) <expected parts>)
    final Symbol isSymbol = IS_SYMBOL;
    final LispObject leaf = THREE;
    final LispObject allVersions = LIST_1_TO_4;
    final LispObject expected = EXPECTED_PARTS;
    final LispObject result = thread.execute(TREE_PARTS_SYMBOL,
                                             leaf,
                                             allVersions);
    thread._values = null;
    return thread.execute(isSymbol, result, expected);
  }

  public TreePartsTestPrimitive()
  {
    super(Lisp.internInPackage("TREE-PARTS-TEST", "FCDB"), Lisp.NIL);
  }
}
