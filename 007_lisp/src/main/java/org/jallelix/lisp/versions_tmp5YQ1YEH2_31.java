package org.jallelix.lisp;

/**
 * Lists, as root-to-leaf paths, the branches of VERSIONS that end at one of LEAVES. INVERT-TREE
 * yields leaf-to-root paths, the versions_tmp5YQ1YEH2_32 closure with LEAVES bound in its first
 * slot keeps those whose first element's RANGE-MAX is in LEAVES, and each kept path is reversed.
 */
public final class versions_tmp5YQ1YEH2_31 extends CompiledPrimitive {
  static final Symbol REMOVE_IF_NOT_SYMBOL = Symbol.REMOVE_IF_NOT;
  static final Symbol INVERT_TREE_SYMBOL = Lisp.internInPackage("INVERT-TREE", "FCDB");
  /**
   * Template closure; each call binds it to a fresh context holding that call's LEAVES.
   */
  static final LispObject BRANCHES_FILTER = new versions_tmp5YQ1YEH2_32();
  
  public versions_tmp5YQ1YEH2_31() {
    super(Lisp.internInPackage("BRANCHES", "FCDB"),
          Lisp.readObjectFromString("(LEAVES VERSIONS)"));
  }
  
  @Override
  public final LispObject execute(LispObject leaves, LispObject versions) {
    LispThread thread = LispThread.currentThread();
    ClosureBinding[] ctx = { new ClosureBinding(leaves) };
    Symbol remove_if_not_fn = REMOVE_IF_NOT_SYMBOL;
    LispObject branches_filter = Lisp.makeCompiledClosure((CompiledClosure)BRANCHES_FILTER, ctx);
    LispObject inverse = thread.execute(INVERT_TREE_SYMBOL, versions);
    thread._values = null;
    LispObject v_paths = thread.execute(remove_if_not_fn, branches_filter, inverse);
    LispObject result = new Cons(Lisp.NIL);
    LispObject cursor = result;
    while(v_paths != Lisp.NIL) {
      LispObject v_path = v_paths.car();
      // REVERSE copies, so the paths INVERT-TREE returned are left as they were.
      cursor = ((Cons)cursor).cdr = (LispObject)new Cons(v_path.reverse());
      v_paths = v_paths.cdr();
        if (Lisp.interrupted) {
            Lisp.handleInterrupt();
        }
    }
    thread._values = null;
    return result.cdr();
  }
  
}
