/*
 * Checks WHERE-RUNS with IS on one and on two single-version runs, returning only the second
 * check's result.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class WhereRunsTest extends CompiledPrimitive
{
  static final Symbol IS = internInPackage("IS", "FCDB");
  static final Symbol WHERE_RUNS = internInPackage("WHERE-RUNS", "FCDB");
  static final LispObject RUNS_ONE = readObjectFromString("((1))");
  /**
   * Expected form: an OR around one VERSION_ IN clause whose parenthesis strings enclose the
   * listed versions.
   */
  static final LispObject EXPECTED_ONE = 
    readObjectFromString("(OR (VERSION_ IN \"(\" 1 \")\"))");
  static final LispObject RUNS_TWO = readObjectFromString("((1) (2))");
  /**
   * Two single-version runs are expected to merge into one IN list, separated by the symbol named
   * by a comma, not to give one clause per run.
   */
  static final LispObject EXPECTED_TWO = 
    readObjectFromString("(OR (VERSION_ IN \"(\" 1 |,| 2 \")\"))");
  
  public WhereRunsTest() {
    super(internInPackage("WHERE-RUNS-TEST","FCDB"), Lisp.NIL);
  }  
    
  public LispObject execute() {
    LispThread thread = LispThread.currentThread();
    final Symbol IS = WhereRunsTest.IS;
    final Symbol WHERE_RUNS = WhereRunsTest.WHERE_RUNS;
    final LispObject RUNS_ONE = WhereRunsTest.RUNS_ONE;
    final LispObject EXPECTED_ONE = WhereRunsTest.EXPECTED_ONE;
    final LispObject RUNS_TWO = WhereRunsTest.RUNS_TWO;
    final LispObject EXPECTED_TWO = WhereRunsTest.EXPECTED_TWO;
    LispObject result;
    result = thread.execute(IS, thread.execute(WHERE_RUNS, RUNS_ONE),
      EXPECTED_ONE);
    thread.setValues();
    result = thread.execute(IS, thread.execute(WHERE_RUNS, RUNS_TWO),
        EXPECTED_TWO);
    return result;
  }
}
