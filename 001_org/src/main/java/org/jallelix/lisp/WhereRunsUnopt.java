/*
 * Turns a runs list, as produced by Runs, into an OR of per-run comparisons on VERSION_.
 */
package org.jallelix.lisp;

/**
 * Builds an OR condition on VERSION_ with one clause per run, after
 * substituting the value of *ver-min* for NEG-INF and the value of
 * *ver-max* for POS-INF.
 */
public final class WhereRunsUnopt extends CompiledPrimitive {
  static final Symbol SUBST_SYMBOL = Symbol.SUBST;
  static final Symbol POS_INF_SYMBOL = Lisp.internInPackage("POS-INF", "FCDB");
  static final Symbol NEG_INF_SYMBOL = Lisp.internInPackage("NEG-INF", "FCDB");
  static final LispObject RUN_RANGE_CONDITION;
  static final Symbol VER_MIN_SYMBOL = Lisp.internInPackage("*VER-MIN*", "FCDB");
  static final Symbol VER_MAX_SYMBOL = Lisp.internInPackage("*VER-MAX*", "FCDB");
  public WhereRunsUnopt() {
    super(Lisp.internInPackage("WHERE-RUNS-UNOPT", "FCDB"),
          Lisp.readObjectFromString("(RUNS)"));
  }

  @Override
  public final LispObject execute(LispObject runs)
  {
    final LispThread thread = LispThread.currentThread();
    final Symbol or = Symbol.OR;
    // SUBST builds a new tree, so RUNS itself is not changed. NEG-INF is replaced first, then
    // POS-INF, and an empty RUNS yields (OR).
    LispObject rest = thread.execute(SUBST_SYMBOL, VER_MAX_SYMBOL.symbolValue(thread), POS_INF_SYMBOL,
        thread.execute(SUBST_SYMBOL, VER_MIN_SYMBOL.symbolValue(thread), NEG_INF_SYMBOL, runs));
    LispObject result = new Cons(Lisp.NIL);
    LispObject splice = result;
    for (;;) {
      if (rest == Lisp.NIL) {
        thread._values = null;
        break;
      }
      ((Cons)splice).setCdr(splice = new Cons(thread.execute(RUN_RANGE_CONDITION, rest.car())));
      thread._values = null;
      rest = rest.cdr();
      if (Lisp.interrupted)
        Lisp.handleInterrupt();
    }
    return new Cons(or, result.cdr());
  }

  static {
    // Runs at class initialization, so the condition builder exists before any execute call.
    RUN_RANGE_CONDITION = new RunRangeCondition();
  }
}
