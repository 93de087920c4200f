/*
 * Finds the chain of subtrees from TREE down to the subtree labeled NODE, applying a CURRY of
 * itself to each child through SOME and stopping at the first child that yields a chain. Returns
 * NIL when NODE does not occur.
 */
package org.jallelix.lisp;

public final class versions_tmp5YQ1YEH2_4 extends CompiledPrimitive {
  static final Symbol SOME_SYMBOL = Symbol.SOME;
  static final Symbol CURRY_SYMBOL = Lisp.internInPackage("CURRY", "FCDB");
  static final Symbol BRANCH2_ORIG_SYMBOL = Lisp.internInPackage("BRANCH2-ORIG", "FCDB");
  
  public versions_tmp5YQ1YEH2_4() {
    super(Lisp.internInPackage("BRANCH2-ORIG", "FCDB"),
          Lisp.readObjectFromString("(NODE TREE)"));
  }
  
  @Override
  public final LispObject execute(LispObject node, LispObject tree) {
    LispObject val;
    LispThread thread = LispThread.currentThread();
    if (!(tree instanceof Cons)) {
      return thread.execute(this, node, new Cons(tree));
    }
    if (tree.car().eql(node)) {
      return new Cons(tree);
    }
    LispObject curry_fn = thread.execute(CURRY_SYMBOL, BRANCH2_ORIG_SYMBOL.getSymbolFunctionOrDie(), node);
    LispObject children = tree.cdr();
    thread._values = null;
    val = thread.execute(SOME_SYMBOL, curry_fn, children);
    if (val == Lisp.NIL) {
      return (LispObject)Lisp.NIL;
    }
    // Prepends the current tree; for node 3 in (1 (2 (3))) the result is ((1 (2 (3))) (2 (3))
    // (3)).
    return new Cons(tree, (LispObject)val);
  }
  
}
