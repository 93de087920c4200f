/*
 * Walks BS1 pairwise and returns one runs list per adjacent pair, each trimmed from the one
 * before, so the trims add up along the list.
 */
package org.jallelix.lisp;

public final class Rec extends CompiledPrimitive {
  static final Symbol BRANCH_MINUS_SYMBOL = Lisp.internInPackage("BRANCH-MINUS", "FCDB");
  static final Symbol LTRIM_RUNS_SYMBOL = Lisp.internInPackage("LTRIM-RUNS", "FCDB");
  static final Symbol LAST_SYMBOL = Symbol.LAST;
  public Rec() {
    super(Lisp.internInPackage("REC", "FCDB"),
          Lisp.readObjectFromString("(PREV-RUNS BS1)"));
  }

  @Override
  public final LispObject execute(LispObject prevRuns, LispObject bs1)
  {
    final LispThread thread = LispThread.currentThread();
    // With fewer than two elements left there is no pair, so recursion stops; the result has one
    // entry fewer than BS1.
    if (bs1.cdr() != Lisp.NIL) {
      final LispObject branchMinusDiff = thread.execute(BRANCH_MINUS_SYMBOL, bs1.car(), bs1.cadr());
      // Drops any multiple values BRANCH-MINUS left on the thread so they are not mistaken for
      // this function's values.
      thread._values = null;
      LispObject currentRuns = prevRuns;
      // An empty difference leaves the runs unchanged for this pair.
      if (branchMinusDiff != Lisp.NIL) {
        final LispObject lastElt = thread.execute(LAST_SYMBOL, branchMinusDiff).car();
        currentRuns = thread.execute(LTRIM_RUNS_SYMBOL, prevRuns, lastElt);
        thread._values = null;
      }
      // The trimmed runs, not PREV-RUNS, are passed down, so each pair's trim applies on top of
      // every earlier one.
      return new Cons(currentRuns, execute(currentRuns, bs1.cdr()));
    } else {
      return Lisp.NIL;
    }
  }
}
