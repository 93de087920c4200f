/*
 * Exercises RUNS on three input pairs and hands each result, together with its expected runs, to
 * IS, returning the last IS result.
 */
package org.jallelix.lisp;

public final class RunsTest extends CompiledPrimitive {
  static final Symbol RUNS_SYMBOL = Lisp.internInPackage("RUNS", "FCDB");
  static final LispObject RUNS_A = Lisp.readObjectFromString("(1 3 4 7 8)");
  static final LispObject RUNS_B = Lisp.readObjectFromString("(2 5 6)");
  /**
   * No element of RUNS_B lies between 7, 8 and POS-INF, so they share a run, while 2 and the pair
   * 5, 6 each split the lower values.
   */
  static final LispObject EXPECTED_A = Lisp.readObjectFromString("((NEG-INF 1) (3 4) (7 8 POS-INF))");
  /**
   * With both inputs empty, only the two bounds remain, and they fold into one run.
   */
  static final LispObject EXPECTED_EMPTY = Lisp.readObjectFromString("((NEG-INF POS-INF))");
  static final LispObject RUNS_C = Lisp.readObjectFromString("(1 3 4 5)");
  static final LispObject RUNS_D = Lisp.readObjectFromString("(2 6)");
  /**
   * Here 6 separates 5 from POS-INF, so POS-INF forms a run on its own, while 2 splits 1 from 3.
   */
  static final LispObject EXPECTED_C = Lisp.readObjectFromString("((NEG-INF 1) (3 4 5) (POS-INF))");
  static final Symbol IS_SYMBOL = Lisp.internInPackage("IS", "FCDB");
  public RunsTest() {
    super(Lisp.internInPackage("RUNS-TEST", "FCDB"),
          Lisp.NIL);
  }

  @Override
  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    final Symbol is = IS_SYMBOL;
    final LispObject runsAB = thread.execute(RUNS_SYMBOL, RUNS_A, RUNS_B);
    final LispObject expectedA = EXPECTED_A;
    thread._values = null;
    thread.execute(is, runsAB, expectedA);
    final Symbol is2 = IS_SYMBOL;
    final LispObject runsEmpty = thread.execute(RUNS_SYMBOL, Lisp.NIL, Lisp.NIL);
    final LispObject expectedEmpty = EXPECTED_EMPTY;
    thread._values = null;
    thread.execute(is2, runsEmpty, expectedEmpty);
    thread._values = null;
    final Symbol is3 = IS_SYMBOL;
    final LispObject runs_CD = thread.execute(RUNS_SYMBOL, RUNS_C, RUNS_D);
    final LispObject expectedC = EXPECTED_C;
    thread._values = null;
    return thread.execute(is3, runs_CD, expectedC);
  }
}
