/*
 * Returns the first element of TREE-REV-PATH's result for v, which the tests show is the subtree
 * starting at v: e.g. (2 3 4) for 2 in (1 (2 3 4)).
 */
package org.jallelix.lisp;

public final class VersionSubtreePrimitive extends CompiledPrimitive
{
  //dependencies
  static final Symbol TREE_REV_PATH_SYMBOL = Lisp.internInPackage("TREE-REV-PATH", "FCDB");
  @Override
  public final LispObject execute(LispObject v, LispObject versions)
  {
    final LispThread thread = LispThread.currentThread();
    final LispObject result = thread.execute(TREE_REV_PATH_SYMBOL, v, versions);
    thread._values = null;
    return result.car();
  }

  public VersionSubtreePrimitive()
  {
    super(
      Lisp.internInPackage("VERSION-SUBTREE", "FCDB"),
      Lisp.readObjectFromString("(V VERSIONS)")
    );
  }
}
