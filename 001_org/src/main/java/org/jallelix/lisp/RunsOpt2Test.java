/*
 * Runs RUNS-OPT2 on a two-branch example and then on no branches, handing each result with its
 * expected value to IS; the second IS result is returned.
 */
package org.jallelix.lisp;

public final class RunsOpt2Test extends CompiledPrimitive {
  static final Symbol RUNS_OPT2_SYMBOL = Lisp.internInPackage("RUNS-OPT2", "FCDB");
  static final LispObject FLAT_VERS_A = Lisp.readObjectFromString("(1 2 3 4 5 6 7)");
  /**
   * The #n= labels make both branches share the same 3, 2 and 1 objects; after stripping, the
   * branches are (4 3 2 1) and (3 2 1).
   */
  static final LispObject BRANCHES_A = Lisp.readObjectFromString("((6 4 #1=3 #2=2 #3=1) (7 #1#  #2#  #3# ))");
  /**
   * One runs list per branch, both holding the single run (NEG-INF 1 2 3 4).
   */
  static final LispObject EXPECTED_A = Lisp.readObjectFromString("(((#1=NEG-INF #2=1 #3=2 #4=3 4)) ((#1#  #2#  #3#  #4# )))");
  static final LispObject FLAT_VERS_B = Lisp.readObjectFromString("(1 2 3)");
  static final Symbol IS_SYMBOL = Lisp.internInPackage("IS", "FCDB");
  public RunsOpt2Test() {
    super(Lisp.internInPackage("RUNS-OPT2-TEST", "FCDB"),
          Lisp.NIL);
  }

  @Override
  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    final Symbol is = IS_SYMBOL;
    LispObject arg = thread.execute(RUNS_OPT2_SYMBOL, BRANCHES_A, FLAT_VERS_A);
    LispObject arg2 = EXPECTED_A;
    thread._values = null;
    thread.execute(is, arg, arg2);
    thread._values = null;
    final Symbol is2 = IS_SYMBOL;
    LispObject arg3 = thread.execute(RUNS_OPT2_SYMBOL, Lisp.NIL, FLAT_VERS_B);
    Symbol arg4 = Lisp.NIL;
    thread._values = null;
    return thread.execute(is2, arg3, arg4);
  }
}
