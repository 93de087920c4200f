/*
 * Checks RUNS three times with IS; the expected values show versions split into runs wherever an
 * element of the second list falls between them, bounded by NEG-INF and POS-INF.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class RunsTest extends CompiledPrimitive
{
  static final Symbol IS = internInPackage("IS", "FCDB");
  static final Symbol RUNS_SYM = internInPackage("RUNS", "FCDB");
  static final LispObject RUNS_A = readObjectFromString("(1 3 4 7 8)");
  static final LispObject RUNS_B = readObjectFromString("(2 5 6)");
  static final LispObject RUNS_C = readObjectFromString("(1 3 4 5)");
  static final LispObject RUNS_D = readObjectFromString("(2 6)");
  /**
   * In (1 3 4 7 8) split by (2 5 6), 2 cuts after 1 and both 5 and 6 after 4, giving three runs.
   */
  static final LispObject CHECK_A = readObjectFromString("((NEG-INF 1) (3 4)"
                                                         + " (7 8 POS-INF))");
  /**
   * With both lists empty, the expected result is a single run holding just the two bounds.
   */
  static final LispObject CHECK_B = readObjectFromString("((NEG-INF POS-INF))");
  /**
   * Here 6 falls after the last version 5, so the expected last run holds only POS-INF.
   */
  static final LispObject CHECK_C = readObjectFromString("((NEG-INF 1) (3 4 5) (POS-INF))");
  
  public RunsTest() {
    super(internInPackage("RUNS-TEST","FCDB"), NIL);
  }  
    
  public LispObject execute() {
    LispThread thread = LispThread.currentThread();
    final Symbol IS = RunsTest.IS;
    final Symbol RUNS_SYM = RunsTest.RUNS_SYM;
    final LispObject RUNS_A = RunsTest.RUNS_A;
    final LispObject RUNS_B = RunsTest.RUNS_B;
    final LispObject RUNS_C = RunsTest.RUNS_C;
    final LispObject RUNS_D = RunsTest.RUNS_D;
    final LispObject CHECK_A = RunsTest.CHECK_A;
    final LispObject CHECK_B = RunsTest.CHECK_B;
    final LispObject CHECK_C = RunsTest.CHECK_C;

    LispObject result;
    result = thread.execute(IS, thread.execute(RUNS_SYM, RUNS_A, RUNS_B),
                           CHECK_A);
    thread.setValues();
    result = thread.execute(IS, thread.execute(RUNS_SYM, NIL, NIL),
                           CHECK_B);
    thread.setValues();
    // Each check overwrites result, so only the third comparison is returned.
    result = thread.execute(IS, thread.execute(RUNS_SYM, RUNS_C, RUNS_D),
                           CHECK_C);
  return result;
  
  }
}
