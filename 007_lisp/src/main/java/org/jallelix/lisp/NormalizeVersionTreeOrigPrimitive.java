/*
 * Recursively normalizes a version tree. An atom becomes a one-element list; a cons keeps its car
 * as the node and normalizes each element of its cdr. For example, (1 2 (3 4)) becomes (1 (2) (3
 * (4))).
 */
package org.jallelix.lisp;

public final class NormalizeVersionTreeOrigPrimitive extends CompiledPrimitive
{
  // ### normalize-version-tree-orig
  // every leaf becomes a one-element list

  @Override
  public final LispObject execute(LispObject versions)
  {
    final LispThread thread = LispThread.currentThread();

    // leaf node
    if (!(versions instanceof Cons) ) {
    // NIL is not a Cons, so an empty tree gives (NIL).
    return new Cons(versions);
  }
    final LispObject root = versions.car();
    final LispObject children = versions.cdr();
    final LispObject childExpressions = new Cons(NIL);
    LispObject stack = childExpressions;
    LispObject pendingSets = children;
    while (pendingSets != Lisp.NIL) {
      // Recursion calls this object directly, not through the symbol, so redefining the Lisp
      // function does not change it.
      final LispObject operandLine = new Cons(thread.execute(this, pendingSets.car()));
      ((Cons) stack).setCdr(operandLine);
      stack = operandLine;
      pendingSets = pendingSets.cdr();
      if (Lisp.interrupted) {
        Lisp.handleInterrupt();
      }
    }

    thread._values = null;
    // root followed by the normalized children
    return new Cons(root, childExpressions.cdr());
  }

  public NormalizeVersionTreeOrigPrimitive()
  {
    super(
      Lisp.internInPackage("NORMALIZE-VERSION-TREE-ORIG", "FCDB"),
      Lisp.readObjectFromString("(VERSIONS)")
    );
  }
}
