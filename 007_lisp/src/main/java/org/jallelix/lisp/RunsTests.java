/*
 * Runs four test primitives through their symbols in fixed order and returns only the result of
 * RUNS-OPT2-TEST; the three earlier results are discarded.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class RunsTests extends CompiledPrimitive
{
    static final Symbol RUNS_TEST = internInPackage("RUNS-TEST", "FCDB");
  static final Symbol WHERE_RUNS_UNOPT_TEST = internInPackage("WHERE-RUNS-UNOPT-TEST", "FCDB");
    static final Symbol WHERE_RUNS_TEST = internInPackage("WHERE-RUNS-TEST", "FCDB");
    static final Symbol RUNS_OPT2_TEST = internInPackage("RUNS-OPT2-TEST", "FCDB");

  public RunsTests() {
    super(internInPackage("RUNS-TESTS","FCDB"), NIL);
  }
    
  public LispObject execute() {
    LispThread thread = LispThread.currentThread();
    thread.execute(RUNS_TEST);
    thread.execute(WHERE_RUNS_UNOPT_TEST);
    thread.execute(WHERE_RUNS_TEST);
    // Clears any multiple values left by the earlier calls before the last one.
    thread.setValues();
    return thread.execute(RUNS_OPT2_TEST);
  }
}
