/*
 * Returns node's children without those whose key is EQL to child, where a key is a subtree's root
 * or the leaf itself; e.g. node (1 (2 5) 3) with child 2 gives (3). REMOVE leaves the node's own
 * list unchanged.
 */
package org.jallelix.lisp;

public final class OffshootsPrimitive extends CompiledPrimitive
{
  // ### offshoots1
  // offshoots1 (node child) => result
  static final Symbol REMOVE_SYMBOL = Symbol.REMOVE;
  static final Symbol KEY_KEYWORD = Keyword.KEY;
  static final LispObject SUBTREE_KEY_FN = new SubtreeKeyPrimitive();
  @Override
  public final LispObject execute(LispObject first, LispObject second)
  {
    final LispThread thread = LispThread.currentThread();
    // (remove child (cdr node) :key <subtree key>)
    return thread.execute(
      REMOVE_SYMBOL,
      second,
      first.cdr(),
      KEY_KEYWORD,
      SUBTREE_KEY_FN
    );
  }

  public OffshootsPrimitive()
  {
    super(
      Lisp.internInPackage("OFFSHOOTS1", "FCDB"),
      Lisp.readObjectFromString("(NODE CHILD)")
    );
  }
}
