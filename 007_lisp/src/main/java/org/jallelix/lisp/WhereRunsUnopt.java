/*
 * Builds a disjunctive test form over VERSION_ from a list of runs. It first replaces the NEG-INF
 * and POS-INF bounds by the current values of *VER-MIN* and *VER-MAX*, then maps RunRangeCondition
 * over every run and conses OR onto the collected forms.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class WhereRunsUnopt extends CompiledPrimitive
{
  static final Symbol SUBST_SYM = Symbol.SUBST;
  static final Symbol VER_MAX_SYM = internInPackage("*VER-MAX*", "FCDB");
  static final Symbol POS_INF_SYM = internInPackage("POS-INF", "FCDB");
  static final Symbol VER_MIN_SYM = internInPackage("*VER-MIN*", "FCDB");
  static final Symbol NEG_INF_SYM = internInPackage("NEG-INF", "FCDB");
  static final Symbol OR_SYM = Symbol.OR;
  static final LispObject RUN_CONDITION = new RunRangeCondition();

  public WhereRunsUnopt()
  {
    super(internInPackage("WHERE-RUNS-UNOPT", "FCDB"),
          readObjectFromString("(RUNS)"));
  }

  // Make ranges of versions and the disjunction of all the ranges.
  public final LispObject execute(LispObject runs)
  {
    final LispThread thread = LispThread.currentThread();
    final Symbol OR_SYM = WhereRunsUnopt.OR_SYM;
    // NEG-INF and POS-INF become the values of *VER-MIN* and *VER-MAX*.
    final LispObject maxSwapped = thread.execute(SUBST_SYM,
                                                 VER_MAX_SYM.symbolValue(thread),
                                                 POS_INF_SYM, 
                                                 thread.execute(SUBST_SYM, 
                                                                VER_MIN_SYM.symbolValue(thread),
                                                                NEG_INF_SYM,
                                                                runs));
    // With *VER-MIN* 0, the runs ((NEG-INF 1) (3 4 5)) become ((0 1) (3 4 5)), mapped to (OR (AND
    // (<= 0 VERSION_) (<= VERSION_ 1)) (AND (<= 3 VERSION_) (<= VERSION_ 5))).
    final LispObject mapResult;
    LispObject acc = new Cons(NIL);
    LispObject curr = acc;
    // An empty RUNS leaves the loop unrun and yields just (OR).
    for (LispObject i = maxSwapped; i != NIL; i = i.cdr())
    {
      ((Cons) curr).setCdr(curr = new Cons(thread.execute(RUN_CONDITION, i.car())));
      if (Lisp.interrupted)
        handleInterrupt();
    }
    thread.setValues();
    mapResult = acc.cdr();
    // Prepend "OR".
    return new Cons(OR_SYM,
                    mapResult);
  }
}
