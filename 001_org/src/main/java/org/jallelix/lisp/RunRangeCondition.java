/*
 * Turns one run into a comparison form on VERSION_; WhereRunsUnopt maps it over the runs it
 * receives.
 */
package org.jallelix.lisp;

/**
 * Yields (AND (&lt;= first VERSION_) (&lt;= VERSION_ last)) for a run of
 * several elements and (= VERSION_ element) for a single-element run.
 */
public final class RunRangeCondition extends CompiledPrimitive {
  /**
   * Shared tail of every first <= form built below, so a result must not be changed destructively
   * or this constant changes with it.
   */
  static final LispObject VERSION_LIST = Lisp.readObjectFromString("(VERSION_)");
  static final Symbol VERSION_SYMBOL = Lisp.internInPackage("VERSION_", "FCDB");
  static final Symbol LE_SYMBOL = Symbol.LE;
  static final Symbol LAST_SYMBOL = Symbol.LAST;
  static final Symbol EQUALS_SYMBOL = Symbol.EQUALS;
  static final Symbol AND_SYMBOL = Symbol.AND;
  public RunRangeCondition() {
    // Registered with no name; callers hold the instance directly.
    super(Lisp.NIL,
          Lisp.readObjectFromString("(RUN)"));
  }
  
  @Override
  public final LispObject execute(LispObject run) {
    final LispThread thread = LispThread.currentThread();
    // Example: run (3 4 5) gives (AND (<= 3 VERSION_) (<= VERSION_ 5)), with the upper bound taken
    // from LAST, and run (2) gives (= VERSION_ 2).
    if (run.cdr() != Lisp.NIL) {
      return new Cons(AND_SYMBOL,
          new Cons(new Cons(LE_SYMBOL,
              new Cons(run.car(), VERSION_LIST)),
          new Cons((LispObject) new Cons(LE_SYMBOL,
              new Cons(VERSION_SYMBOL,
                  new Cons(thread.execute(LAST_SYMBOL, run).car()))))));
    } else {
      return new Cons(EQUALS_SYMBOL,
          new Cons(VERSION_SYMBOL,
              new Cons(run.car())));
    }
  }
}
