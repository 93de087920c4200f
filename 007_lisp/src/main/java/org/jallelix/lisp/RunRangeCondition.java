/*
 * Turns one run into a test on VERSION_: an AND of two <= bounds from its first and last elements
 * when it has several, else an = test on its only element.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class RunRangeCondition extends CompiledPrimitive
{
  static final Symbol LE_SYM = Symbol.LE;
  /**
   * This one list is the tail of the first bound in every form built, so results must not be
   * modified destructively.
   */
  static final LispObject VERSION_LIST = readObjectFromString("(VERSION_)");
  static final Symbol VERSION_SYM = internInPackage("VERSION_", "FCDB");
  static final Symbol LAST_SYM = Symbol.LAST;
  static final Symbol EQUALS_SYM = Symbol.EQUALS;
  static final Symbol AND_SYM = Symbol.AND;

  public RunRangeCondition()
  {
    super(NIL, readObjectFromString("(RUN)"));
  }

  // (and (<= 1 version_) (<= version_ 3))
  // or
  // (= version_ 5)
  public final LispObject execute(LispObject run)
  {
    final LispThread thread = LispThread.currentThread();
    // Middle elements are never read, so (7 8 9) and (7 9) give the same form.
    if (run.cdr() != NIL)
        // A run of several versions: bounded by its first and last one.
        return new Cons(AND_SYM,
                        new Cons(new Cons(LE_SYM,
                                          new Cons(run.car(),
                                                   VERSION_LIST)),
                                 new Cons(new Cons(LE_SYM,
                                                   new Cons(VERSION_SYM,
                                                            new Cons(thread.execute(LAST_SYM, run).car()))))));
    else
        return new Cons(EQUALS_SYM,
                        new Cons(VERSION_SYM, new Cons(run.car())));
  }
}
