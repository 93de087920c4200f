/*
 * Entry point for tree inversion: normalizes the input tree with NORMALIZE-VERSION-TREE, then runs
 * InvertTreeOrigClosure with an empty path on a one-element list holding that tree. The result is
 * a list of paths, each running from a leaf up to the root.
 */
package org.jallelix.lisp;

import java.util.Arrays;

public final class InvertTreeOrigPrimitive extends CompiledPrimitive
{
  //invert-tree
  static final LispObject INVERT_CLOSURE = new InvertTreeOrigClosure();
  //dependencies
  static final Symbol NORMALIZE_TREE_SYMBOL = Lisp.internInPackage("NORMALIZE-VERSION-TREE", "FCDB");
  @Override
  public final LispObject execute(LispObject first)
  {
    final LispThread thread = LispThread.currentThread();
    // InvertTreeOrigClosure.execute replaces this null binding before anything reads it.
    final ClosureBinding[] bindings = { new ClosureBinding(null) };
    final LispObject mapper = Lisp.makeCompiledClosure(INVERT_CLOSURE,
                                                       Arrays.copyOf(bindings, bindings.length));
    // start with an empty path on the normalized tree
    final Symbol path = NIL;
    // Wrapped in a list because the closure treats its second argument as the children of the
    // current node.
    final Cons tree = new Cons(thread.execute(NORMALIZE_TREE_SYMBOL, first));
    thread._values = null;
    final LispObject result = mapper.execute(path, tree);
    return result;
  }

  public InvertTreeOrigPrimitive()
  {
    super(
      Lisp.internInPackage("INVERT-TREE-ORIG", "FCDB"),
      Lisp.readObjectFromString("(TREE)")
    );
  }
}
