/*
 * Drops runs from the front of a run list until one holds MIN by MEMQL, then keeps that run's
 * elements after MIN, or drops it too when MIN was its last element.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class LtrimRuns extends CompiledPrimitive
{
  static final Symbol MEMQL_SYM = Symbol.MEMQL;

  public LtrimRuns()
  {
    super(internInPackage("LTRIM-RUNS", "FCDB"),
          readObjectFromString("(REV-RUNS MIN)"));
  }

  public final LispObject execute(LispObject revRuns, LispObject min)
  {
    final LispThread thread = LispThread.currentThread();
    if ((revRuns == NIL ? T : NIL) != NIL)
      return NIL;
    // From ((5 4 3) (2 1)), MIN 4 gives ((3) (2 1)); a MIN found in no run gives NIL.
    final LispObject it = thread.execute(MEMQL_SYM, min, revRuns.car());
    if (it != NIL)
      {
        if (it.cdr() != NIL )
          // Keep the part of the run after MIN.
          return new Cons(it.cdr(), revRuns.cdr());
        else
          return revRuns.cdr();
      }
    else if(T != NIL ) 
      return thread.execute(this, revRuns.cdr(), min);
    else
      return NIL;
  }
}
