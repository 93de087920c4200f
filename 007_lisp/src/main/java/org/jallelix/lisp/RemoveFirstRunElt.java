/*
 * Removes the first element of the first run, dropping that run entirely when nothing remains in
 * it.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class RemoveFirstRunElt extends CompiledPrimitive
{
  static final Symbol CDAR_SYM = Symbol.CDAR;

  public RemoveFirstRunElt()
  {
    super(internInPackage("REMOVE-FIRST-RUN-ELT", "FCDB"),
          readObjectFromString("(REV-RUNS)"));
  }

  public final LispObject execute(LispObject revRuns)
  {
    final LispObject runsTail = LispThread.currentThread().execute(CDAR_SYM, revRuns);
    if (runsTail != NIL)
      {
        // Keep what is left of the first run.
        return new Cons(runsTail, revRuns.cdr());
      }
    else
      {
        // Example: ((5) (3 4)) becomes ((3 4)), while ((0 5) (3 4)) becomes ((5) (3 4)).
        return revRuns.cdr();
      }
  }
}
