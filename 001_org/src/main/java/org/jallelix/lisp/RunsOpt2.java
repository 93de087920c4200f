/*
 * Strips the first element from each branch and computes runs for the first stripped branch
 * against FLAT-VERS. Those runs are reshaped with REVERSE-RUNS and REMOVE-FIRST-RUN-ELT. Rec then
 * derives one trimmed runs list per adjacent pair of stripped branches. REVERSE-RUNS is applied to
 * the first list and to each derived one before they are returned together.
 */
package org.jallelix.lisp;

/**
 * Computes the runs of the first branch's versions against FLAT-VERS and,
 * for each following branch, trims them by the last version the previous
 * branch has beyond it. Yields one list of runs per branch.
 */
public final class RunsOpt2 extends CompiledPrimitive {
  static {
    // Rec is called directly rather than through its symbol; Java allows this assignment even
    // though the block comes before the field's declaration.
    REC_FUNCTION = new Rec();
  }
  static final LispObject REC_FUNCTION;
  static final Symbol RUNS_SYMBOL = Lisp.internInPackage("RUNS", "FCDB");
  static final Symbol REVERSE_RUNS_SYMBOL = Lisp.internInPackage("REVERSE-RUNS", "FCDB");
  static final Symbol REMOVE_FIRST_RUN_ELT_SYMBOL = Lisp.internInPackage("REMOVE-FIRST-RUN-ELT", "FCDB");
  public RunsOpt2() {
    super(Lisp.internInPackage("RUNS-OPT2", "FCDB"),
          Lisp.readObjectFromString("(OFFSHOOT-BRANCHES FLAT-VERS)"));
  }

  @Override
  public final LispObject execute(LispObject offshootBranches, LispObject flatVers)
  {
    final LispThread thread = LispThread.currentThread();
    // No branches gives NIL, which RunsOpt2Test checks.
    if (offshootBranches != Lisp.NIL) {
      LispObject rest = offshootBranches;
      LispObject result = new Cons(Lisp.NIL);
      LispObject splice = result;
      for (;;) {
        if (rest == Lisp.NIL) {
          thread._values = null;
          break;
        }
        ((Cons)splice).setCdr(splice = new Cons(rest.car().cdr()));
        rest = rest.cdr();
        if (Lisp.interrupted)
          Lisp.handleInterrupt();
      }
      offshootBranches = result.cdr();
      final Symbol removeFirstRunEltSymbol = REMOVE_FIRST_RUN_ELT_SYMBOL;
      final Symbol reverseRunsSymbol = REVERSE_RUNS_SYMBOL;
      final Symbol runsSymbol = RUNS_SYMBOL;
      final LispObject runsList = thread.execute(runsSymbol, offshootBranches.car(), flatVers);
      thread._values = null;
      final LispObject reversedRunsList = thread.execute(reverseRunsSymbol, runsList);
      thread._values = null;
      LispObject remainingRuns = thread.execute(removeFirstRunEltSymbol, reversedRunsList);
      thread._values = null;
      // Rec yields one entry per adjacent pair, so together with REMAINING-RUNS at the head there
      // is one list per branch; two branches give two lists.
      final LispObject recList = REC_FUNCTION.execute(remainingRuns, offshootBranches);
      thread._values = null;
      LispObject lists = new Cons(remainingRuns, recList);
      LispObject result2 = new Cons(Lisp.NIL);
      LispObject splice2 = result2;
      for (;;) {
        if (lists == Lisp.NIL) {
          thread._values = null;
          break;
        }
        ((Cons)splice2).setCdr(splice2 = new Cons(thread.execute(REVERSE_RUNS_SYMBOL, lists.car())));
        thread._values = null;
        lists = lists.cdr();
        if (Lisp.interrupted)
          Lisp.handleInterrupt();
      }
      return result2.cdr();
    } else {
      return Lisp.NIL;
    }
  }
}
