/*
 * Removes from a version tree every subtree whose label's RANGE-MAX is eql to V, without
 * recursion. t_path is a worklist of pending subtrees, with a marker queued after each kept node's
 * children; t_groups is a stack of groups being built, each holding a label and its processed
 * children in reverse. When a marker closes a group, the group is cleaned and pushed into its
 * parent's group.
 */
package org.jallelix.lisp;

public final class versions_tmp5YQ1YEH2_39 extends CompiledPrimitive {
  static final Symbol MARKER_SYMBOL = Lisp.internInPackage("*MARKER6*", "FCDB");
  static final Symbol REMOVE_SYMBOL = Symbol.REMOVE;
  static final Symbol RANGE_MAX_SYMBOL = Lisp.internInPackage("RANGE-MAX", "FCDB");
  static final Symbol APPEND_SYMBOL = Symbol.APPEND;
  
  public versions_tmp5YQ1YEH2_39() {
    super(Lisp.internInPackage("REMOVE-NODE", "FCDB"),
          Lisp.readObjectFromString("(V VERSIONS)"));
  }
  
  @Override
  public final LispObject execute(LispObject v, LispObject versions) {
    LispObject v0;
    LispObject v1;
    LispThread thread = LispThread.currentThread();
    LispObject t_path = new Cons(versions);
    LispObject t_groups = new Cons(Lisp.NIL);
      if (Lisp.interrupted) {
          Lisp.handleInterrupt();
      }
    while(true) {
      if (t_path == Lisp.NIL) {
        thread._values = null;
        // The bottom group now holds only the rebuilt root, or NIL if the root itself matched V.
        return t_groups.car().car();
      }
        if (Lisp.interrupted) {
            Lisp.handleInterrupt();
        }
      LispObject v_sibling = t_path.car();
      t_path = t_path.cdr();
      if (!(v_sibling instanceof Cons)) {
        v_sibling = new Cons(v_sibling);
      }
      if (MARKER_SYMBOL.symbolValue(thread).eql(v_sibling.car())) {
        v1 = t_groups.car();
        t_groups = t_groups.cdr();
        // Children were pushed in front of the label, so reversing puts the label first: (c2 c1
        // label) becomes (label c1 c2).
        LispObject t_groups0 = (LispObject)v1.nreverse();
        LispObject val = (LispObject)thread.execute(REMOVE_SYMBOL, (LispObject)Lisp.NIL, t_groups0);
        // A group left with at most one element becomes NIL if a child was removed
        if (val.cdr() == Lisp.NIL) {
          // For example (2 NIL) turns into NIL, while a childless (2) is kept.
          val = Lisp.memql(Lisp.NIL, t_groups0) ? Lisp.NIL : t_groups0;
        }
        t_groups.setCar(new Cons(val, t_groups.car()));
      } else {
        v0 = thread.execute(RANGE_MAX_SYMBOL, v_sibling.car());
        thread._values = null;
        if (v.eql(v0)) {
          // The NIL placeholder lets the parent's group see that a child was removed.
          t_groups.setCar(new Cons(Lisp.NIL, t_groups.car()));
        } else {
          t_path = (LispObject)new Cons(MARKER_SYMBOL.symbolValue(thread), t_path);
          t_groups = (LispObject)new Cons(new Cons(v_sibling.car()), t_groups);
          t_path = (LispObject)thread.execute(APPEND_SYMBOL, v_sibling.cdr(), t_path);
        }
      }
    }
  }
  
}
