/*
 * Runs INVERT-TREE on (1 (2 (3) (4)) (5)) and passes its result and the expected leaf-to-root
 * paths to IS, returning whatever IS returns.
 */
package org.jallelix.lisp;

public final class versions_tmp5YQ1YEH2_30 extends CompiledPrimitive {
  static final Symbol INVERT_TREE_SYMBOL = Lisp.internInPackage("INVERT-TREE", "FCDB");
  static final Symbol IS_SYMBOL = Lisp.internInPackage("IS", "FCDB");
  static final LispObject SAMPLE_TREE = Lisp.readObjectFromString("(1 (2 (3) (4)) (5))");
  /**
   * The #1= and #2= labels make the reader share one 2 and one 1 across the paths; structurally
   * this is ((3 2 1) (4 2 1) (5 1)).
   */
  static final LispObject EXPECTED = Lisp.readObjectFromString("((3 #1=2 #2=1) (4 #1#  #2# ) (5 #2# ))");
  
  public versions_tmp5YQ1YEH2_30() {
    super(Lisp.internInPackage("INVERT-TREE-TEST", "FCDB"),
          Lisp.NIL);
  }
  
  @Override
  public final LispObject execute() {
    LispThread thread = LispThread.currentThread();
    Symbol is_fn = IS_SYMBOL;
    LispObject inverse = thread.execute(INVERT_TREE_SYMBOL, SAMPLE_TREE);
    LispObject expected = EXPECTED;
    thread._values = null;
    return thread.execute(is_fn, inverse, expected);
  }
  
}
