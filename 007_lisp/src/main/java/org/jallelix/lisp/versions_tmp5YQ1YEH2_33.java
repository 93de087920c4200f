package org.jallelix.lisp;

/**
 * Finds the join of LEAVES in the tree VERSIONS: BRANCHES gives each leaf's root-to-leaf path,
 * reducing with INTERSECTION keeps the nodes all paths share, and reducing those with MAX keyed by
 * RANGE-MAX picks the result. Empty LEAVES give NIL, and a single leaf is returned as is without
 * looking at the tree.
 */
public final class versions_tmp5YQ1YEH2_33 extends CompiledPrimitive {
  static final Symbol REDUCE_SYMBOL = Symbol.REDUCE;
  static LispObject MAX_FN;
  static final Symbol INTERSECTION_SYMBOL = Symbol.INTERSECTION;
  static final Symbol BRANCHES_SYMBOL = Lisp.internInPackage("BRANCHES", "FCDB");
  static final Symbol KEYWORD_KEY = Keyword.KEY;
  static final LispObject RANGE_MAX_NAME = Lisp.readObjectFromString("RANGE-MAX");
  static LispObject RANGE_MAX_FN;
  
  public versions_tmp5YQ1YEH2_33() {
    super(Lisp.internInPackage("LATTICE-JOIN", "FCDB"),
          Lisp.readObjectFromString("(LEAVES VERSIONS)"));
    // Both function objects are looked up when an instance is built rather than on each call.
    MAX_FN = Symbol.MAX.getSymbolFunctionOrDie().resolve();
    RANGE_MAX_FN = ((Symbol)RANGE_MAX_NAME).getSymbolFunctionOrDie().resolve();
  }
  
  @Override
  public final LispObject execute(LispObject leaves, LispObject versions) {
    LispObject intersect;
    Symbol reduce_fn;
    Symbol reduce_fn0;
    Symbol k;
    LispObject v;
    LispThread thread = LispThread.currentThread();
    if (leaves == Lisp.NIL) {
      return (LispObject)Lisp.NIL;
    }
    if (leaves.cdr() == Lisp.NIL) {
      return leaves.car();
    }
    reduce_fn = REDUCE_SYMBOL;
    // Despite its name, intersect holds MAX, while intersect0 holds INTERSECTION.
    intersect = MAX_FN;
    reduce_fn0 = REDUCE_SYMBOL;
    LispObject intersect0 = (LispObject)INTERSECTION_SYMBOL.getSymbolFunctionOrDie();
    leaves = thread.execute(BRANCHES_SYMBOL, leaves, versions);
    k = KEYWORD_KEY;
    v = RANGE_MAX_FN;
    thread._values = null;
    return thread.execute(reduce_fn, intersect, thread.execute(reduce_fn0, intersect0, leaves), k, v);
  }
  
}
