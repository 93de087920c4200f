package org.jallelix.lisp;

/**
 * Key function used when comparing children: a subtree is compared by its root, a leaf by itself.
 */
public final class SubtreeKeyPrimitive extends CompiledPrimitive
{
  @Override
  public final LispObject execute(LispObject first)
  {
    // the root of a subtree, or the leaf itself
    return first instanceof Cons ? first.car() : first;
  }

  public SubtreeKeyPrimitive()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(SUBTREE)"));
  }
}
