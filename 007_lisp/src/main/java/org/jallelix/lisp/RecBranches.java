/*
 * Walks neighbouring pairs of branches, carrying runs forward: a non-empty BRANCH-MINUS difference
 * trims them with LTRIM-RUNS at its last element, and each pair's result feeds the next pair.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class RecBranches extends CompiledPrimitive
{
  static final Symbol BRANCH_MINUS_SYM = internInPackage("BRANCH-MINUS", "FCDB");
  static final Symbol LTRIM_RUNS_SYM = internInPackage("LTRIM-RUNS", "FCDB");
  static final Symbol LAST_SYM = Symbol.LAST;

  public RecBranches()
  {
    super(internInPackage("REC", "FCDB"),
          readObjectFromString("(PREV-RUNS BS1)"));
  }
    
  // For each pair of neighbouring branches, trim the previous runs
  // up to the last element of their difference.
  public final LispObject execute(LispObject prevRuns, LispObject bs1)
  {
    final LispThread thread = LispThread.currentThread();
    if (bs1.cdr() != Lisp.NIL)
      {
        // For (4 3 2 1) and (3 2 1), the difference is (4), so the runs are cut at 4.
        LispObject diff = thread.execute(BRANCH_MINUS_SYM, bs1.car(), bs1.cadr());
        thread.setValues();
        LispObject runs = (diff != NIL)
          ? thread.execute(LTRIM_RUNS_SYM,
                           prevRuns,
                           thread.execute(LAST_SYM, diff).car())
          : prevRuns;
        thread.setValues();
        // Gives one entry per pair, so n branches yield n-1 entries.
        return new Cons(runs, this.execute(runs, bs1.cdr()));
      }
    else
      return NIL;
  }
}
