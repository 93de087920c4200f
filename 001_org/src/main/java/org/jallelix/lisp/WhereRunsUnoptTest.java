/*
 * Feeds RUNS output for (1 3 4 5) and (2 6) into WHERE-RUNS-UNOPT and hands the resulting
 * condition with the expected one to IS.
 */
package org.jallelix.lisp;

public final class WhereRunsUnoptTest extends CompiledPrimitive {
  static final Symbol RUNS_SYMBOL = Lisp.internInPackage("RUNS", "FCDB");
  static final LispObject RUNS_A = Lisp.readObjectFromString("(1 3 4 5)");
  static final LispObject RUNS_B = Lisp.readObjectFromString("(2 6)");
  static final Symbol WHERE_RUNS_UNOPT_SYMBOL = Lisp.internInPackage("WHERE-RUNS-UNOPT", "FCDB");
  /**
   * RUNS gives ((NEG-INF 1) (3 4 5) (POS-INF)). The expected form assumes *VER-MIN* is -2147483648
   * and *VER-MAX* is 2147483647, so the lone POS-INF run becomes an equality. The #n= labels only
   * share symbols, and the embedded newline is whitespace to the reader.
   */
  static final LispObject EXPECTED = Lisp.readObjectFromString("(OR (#1=AND (#2=<= -2147483648 #3=VERSION_) (#2#  #3#  1)) (#1#  (#2#  3 #3# ) (#2#  \n#3#  5)) (= #3#  2147483647))");
  static final Symbol IS_SYMBOL = Lisp.internInPackage("IS", "FCDB");
  public WhereRunsUnoptTest() {
    super(Lisp.internInPackage("WHERE-RUNS-UNOPT-TEST", "FCDB"),
          Lisp.NIL);
  }

  @Override
  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    final Symbol is = IS_SYMBOL;
    final Symbol whereRunsUnopt = WHERE_RUNS_UNOPT_SYMBOL;
    final LispObject runs = thread.execute(RUNS_SYMBOL, RUNS_A, RUNS_B);
    thread._values = null;
    LispObject arg = thread.execute(whereRunsUnopt, runs);
    LispObject arg2 = EXPECTED;
    thread._values = null;
    return thread.execute(is, arg, arg2);
  }
}
