package org.jallelix.lisp;

/**
 * Checks LATTICE-JOIN with IS on the tree (1 (2 (4) (5 6)) (3)) in four cases, returning only the
 * last check's result.
 */
public final class versions_tmp5YQ1YEH2_34 extends CompiledPrimitive {
  static final LispObject TREE = Lisp.readObjectFromString("(1 (2 (4) (5 6)) (3))");
  static final Symbol IS_SYMBOL = Lisp.internInPackage("IS", "FCDB");
  static final Symbol LATTICE_JOIN_SYMBOL = Lisp.internInPackage("LATTICE-JOIN", "FCDB");
  static final LispObject LEAVES_A = Lisp.readObjectFromString("(6 4)");
  static final LispInteger FIXNUM_2 = Fixnum.constants[2];
  static final LispObject LEAVES_B = Lisp.readObjectFromString("(3 6)");
  static final LispInteger FIXNUM_1 = Fixnum.constants[1];
  static final LispObject LEAVES_C = Lisp.readObjectFromString("(4)");
  static final LispInteger FIXNUM_4 = Fixnum.constants[4];
  
  public versions_tmp5YQ1YEH2_34() {
    super(Lisp.internInPackage("LATTICE-JOIN-TEST", "FCDB"),
          Lisp.NIL);
  }
  
  @Override
  public final LispObject execute() {
    LispThread thread = LispThread.currentThread();
    LispObject tree = TREE;
    // Leaves 6 and 4 are expected to join at 2, and 3 and 6 at 1; both cases go through BRANCHES,
    // the intersection and the MAX reduction.
    LispObject test_6_4 = thread.execute(LATTICE_JOIN_SYMBOL, LEAVES_A, tree);
    thread._values = null;
    thread.execute(IS_SYMBOL, test_6_4, FIXNUM_2);
    LispObject test_3_6 = thread.execute(LATTICE_JOIN_SYMBOL, LEAVES_B, tree);
    thread._values = null;
    thread.execute(IS_SYMBOL, test_3_6, FIXNUM_1);
    // A one-leaf list takes the early return and yields 4 without using the tree.
    LispObject test_4 = thread.execute(LATTICE_JOIN_SYMBOL, LEAVES_C, tree);
    thread._values = null;
    thread.execute(IS_SYMBOL, test_4, FIXNUM_4);
    thread._values = null;
    // An empty leaf list takes the first early return and must give NIL.
    LispObject test_nil = thread.execute(LATTICE_JOIN_SYMBOL, (LispObject)Lisp.NIL, tree);
    thread._values = null;
    return thread.execute(IS_SYMBOL, test_nil, Lisp.NIL);
  }
  
}
