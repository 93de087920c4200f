/*
 * Splits a version tree around a leaf into three lists. Leaves pairs each sibling's key with the
 * labels up to the root. Path holds the leaf and the ancestors reached before any sibling. Buddies
 * holds the ancestors reached after that. The reversed path comes from TREE-REV-PATH, with the car
 * of each element as its label; MAPL then runs TreePartsClosure over both lists, and the closure
 * writes its findings into the shared bindings.
 */
package org.jallelix.lisp;

import java.util.Arrays;

public final class TreePartsPrimitive extends CompiledPrimitive
{
  // ### tree-parts
  static final Symbol TREE_REV_PATH_SYMBOL = Lisp.internInPackage("TREE-REV-PATH", "FCDB");
  static final LispObject COLLECT_CLOSURE = new TreePartsClosure();
  static final Symbol MAPL_SYMBOL = Symbol.MAPL;
  @Override
  public final LispObject execute(LispObject first, LispObject second)
  {
    final ClosureBinding
    leavesBinding        = new ClosureBinding(null),
      pathBinding        = new ClosureBinding(null),
      buddiesBinding     = new ClosureBinding(null),
      tailBinding        = new ClosureBinding(null); // replaced by the closure with its second argument
    final LispThread thread = LispThread.currentThread();
    // leaves = nil
    leavesBinding.value = NIL;
    // path = (list leaf)
    pathBinding.value = new Cons(first);
    // buddies = nil
    buddiesBinding.value = NIL;
    final LispObject revPath = thread.execute(TREE_REV_PATH_SYMBOL,
                                              first,
                                              second);
    thread._values = null;
    // (mapcar #'caar rev-path)
    final LispObject remains = new Cons(NIL);
    LispObject filler = remains;
    // Each label is the car of a path element; filler tracks the last cell so each append takes
    // constant time.
    for (LispObject rests = revPath; rests != Lisp.NIL;) {
      final LispObject next = new Cons(rests.car().car());
      filler.setCdr(next);
      filler = next;
      rests = rests.cdr();
      if (Lisp.interrupted) {
        Lisp.handleInterrupt();
      }
    }

    final ClosureBinding[] bindings = new ClosureBinding[4];
    bindings[0] = leavesBinding;
    bindings[1] = pathBinding;
    bindings[2] = buddiesBinding;
    bindings[3] = tailBinding;
    final LispObject closure = Lisp.makeCompiledClosure(COLLECT_CLOSURE,
                                                        Arrays.copyOf(bindings,
                                                                      bindings.length));
    // Passing the cdr puts the two lists one step apart, so each call sees a parent subtree
    // together with the label of its child on the path. MAPL stops at the shorter list, giving one
    // call per ancestor.
    final LispObject closurePass = revPath.cdr();
    thread._values = null;
    thread.execute(MAPL_SYMBOL, closure, closurePass, remains.cdr());
    thread._values = null;
    // Leaves were pushed in reverse, so nreverse restores sibling order; path and buddies stay as
    // pushed, latest ancestor first.
    return new Cons(bindings[0].value.nreverse(),
                    new Cons(bindings[1].value,
                             new Cons(bindings[2].value)));
  }

  public TreePartsPrimitive()
  {
    super(
      Lisp.internInPackage("TREE-PARTS", "FCDB"),
      Lisp.readObjectFromString("(LEAF VERSIONS)")
    );
  }
}
