/*
 * Computes one list of runs per offshoot branch, after the first element of each branch is
 * dropped. RUNS gives runs for the first branch; these are put in reversed form and lose the last
 * element of their last run. REC-BRANCHES then derives each later branch's runs from the one
 * before, and every result is put back in forward order.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class RunsOpt2 extends CompiledPrimitive
{
  static final Symbol RUNS_SYM = internInPackage("RUNS", "FCDB");
  static final Symbol REVERSE_RUNS_SYM = internInPackage("REVERSE-RUNS", "FCDB");
  static final Symbol REMOVE_FIRST_RUN_ELT_SYM = internInPackage("REMOVE-FIRST-RUN-ELT", "FCDB");
  
  public RunsOpt2()
  {
    super(internInPackage("RUNS-OPT2", "FCDB"), readObjectFromString("(OFFSHOOT-BRANCHES FLAT-VERS)"));
  }
    
  public final LispObject execute(LispObject offshootBranches, LispObject flatVers)
  {
    final LispThread thread = LispThread.currentThread();
    // No branches gives NIL before any branch or version is read.
    if (offshootBranches == NIL)
      return NIL;
    LispObject bs1 = map1cdr(offshootBranches);
    LispObject runs = thread.execute(REMOVE_FIRST_RUN_ELT_SYM, thread.execute(REVERSE_RUNS_SYM,
                                        thread.execute(RUNS_SYM, bs1.car(), flatVers)));
    // If runs is ((4 3 2 1 NEG-INF)) and bs1 ((4 3 2 1) (3 2 1)), REC-BRANCHES adds ((3 2 1
    // NEG-INF)) and the result is (((NEG-INF 1 2 3 4)) ((NEG-INF 1 2 3))).
    return mapReverseRuns(new Cons(runs, REC_BRANCHES.execute(runs, bs1)));
  }
  
  static final LispObject REC_BRANCHES = new RecBranches();

  // The cdr of every branch.
  static  final LispObject map1cdr(LispObject offshootBranches)
   {
    final LispThread thread = LispThread.currentThread();
    LispObject acc = new Cons(NIL);
    LispObject curr = acc;
    for (LispObject i = offshootBranches; i != NIL; i = i.cdr())
    {
      ((Cons) curr).setCdr(curr = new Cons(i.car().cdr()));
      if (Lisp.interrupted)
        handleInterrupt();
    }
    thread.setValues();
    return acc.cdr();
  }

  // REVERSE-RUNS applied to every element.
  static  final LispObject mapReverseRuns(LispObject offshootBranches)
  {
    final LispThread thread = LispThread.currentThread();
    LispObject acc = new Cons(NIL);
    LispObject curr = acc;
    for (LispObject i = offshootBranches; i != NIL; i = i.cdr())
      {
        ((Cons) curr).setCdr(curr = new Cons(thread.execute(REVERSE_RUNS_SYM, i.car())));
        if (Lisp.interrupted)
          handleInterrupt();
      }
    thread.setValues();
    return acc.cdr();
  }
}
