/*
 * Finds the subtree rooted at v by depth-first search. An atom matches when it is EQUAL to v, and
 * a cons matches when its car is EQUAL to v. Otherwise SOME tries each child in order with
 * VERSION-SUBTREE-ORIG curried on v and returns the first non-NIL result, or NIL. For example, v 3
 * in (1 2 (3 4)) gives (3 4).
 */
package org.jallelix.lisp;

public final class VersionSubtreeOrigPrimitive extends CompiledPrimitive
{
  //version-subtree
  static final Symbol VERSION_SUBTREE_ORIG_SYMBOL = Lisp.internInPackage("VERSION-SUBTREE-ORIG", "FCDB");
  //dependencies
  static final Symbol SOME_SYMBOL = Symbol.SOME;
  static final Symbol CURRY_SYMBOL = Lisp.internInPackage("CURRY", "FCDB");
  @Override
  public final LispObject execute(LispObject first, LispObject second)
  {
    final LispThread thread = LispThread.currentThread();
    if (!(second instanceof Cons)) {
      if (first.equal(second)) {
        return second;
      }
      // a leaf other than v
      else {
        return NIL;
      }
    }
    // v is the root of this subtree
    else if (first.equal(second.car())) {
      return second;
    }
    else
    {
      // search the children
      final LispObject search = thread.execute(CURRY_SYMBOL, VERSION_SUBTREE_ORIG_SYMBOL.getSymbolFunctionOrDie(), first);
      final LispObject children = second.cdr();
      thread._values = null;
      // The curried function is the symbol's current function, so redefining VERSION-SUBTREE-ORIG
      // changes the recursion.
      return thread.execute(SOME_SYMBOL,
                            search,
                            children);
    }
  }

  public VersionSubtreeOrigPrimitive()
  {
    super(
      Lisp.internInPackage("VERSION-SUBTREE-ORIG", "FCDB"),
      Lisp.readObjectFromString("(V VERSIONS)")
    );
  }
}
