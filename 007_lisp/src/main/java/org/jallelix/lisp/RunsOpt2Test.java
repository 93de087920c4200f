/*
 * Checks RUNS-OPT2 twice with IS: two branches sharing the tail 3 2 1 against versions 1 to 7, and
 * an empty branch list, which must give NIL.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class RunsOpt2Test extends CompiledPrimitive
{
  static final Symbol IS = internInPackage("IS", "FCDB");
  static final Symbol RUNS_OPT2_SYM = internInPackage("RUNS-OPT2", "FCDB");
  /**
   * The #n= labels only let repeated numbers appear as the same objects; the two branch lists
   * share no conses.
   */
  static final LispObject INPUT_A = readObjectFromString("((6 4 #1=3 #2=2 #3=1) (7 #1#  #2#  #3# ))");
  static final LispObject INPUT_B = readObjectFromString("(1 2 3 4 5 6 7)");
  static final LispObject EXPECTED_A = readObjectFromString("(((#1=NEG-INF #2=1 #3=2 #4=3 4)) ((#1#  #2#  #3#  #4# )))");
  static final LispObject INPUT_D = readObjectFromString("(1 2 3)");
  static final LispObject EXPECTED_B = NIL;
  
  public RunsOpt2Test() {
    super(internInPackage("RUNS-OPT2-TEST","FCDB"), NIL);
  }
    
  public LispObject execute() {
    LispThread thread = LispThread.currentThread();
    final Symbol IS = RunsOpt2Test.IS;
    final LispObject RUNS_OPT2_SYM = RunsOpt2Test.RUNS_OPT2_SYM;
    final LispObject INPUT_A = RunsOpt2Test.INPUT_A;
    final LispObject INPUT_B = RunsOpt2Test.INPUT_B;
    final LispObject EXPECTED_A = RunsOpt2Test.EXPECTED_A;
    final LispObject INPUT_D = RunsOpt2Test.INPUT_D;
    final LispObject EXPECTED_B = RunsOpt2Test.EXPECTED_B;
    LispObject result;
    // The first check's value is overwritten, so the primitive returns only the second check's
    // result.
    result = thread.execute(IS, thread.execute(RUNS_OPT2_SYM, INPUT_A, INPUT_B),
      EXPECTED_A);
    thread.setValues();
    result = thread.execute(IS, thread.execute(RUNS_OPT2_SYM, NIL, INPUT_D),
        EXPECTED_B);
    return result;
  }
}
