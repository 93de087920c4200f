/*
 * Reverses each run and the order of the runs, so ((NEG-INF 1) (3 4)) becomes ((4 3) (1 NEG-INF)).
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class ReverseRuns extends CompiledPrimitive
{
  public ReverseRuns()
  {
    super(internInPackage("REVERSE-RUNS", "FCDB"), readObjectFromString("(RUNS)"));
  }
  
  public final LispObject execute(LispObject runs)
  {
    final LispThread thread = LispThread.currentThread();
    LispObject acc = new Cons(NIL);
    LispObject curr = acc;
    for (LispObject i = runs; i != NIL; i = i.cdr())
    {
      ((Cons) curr).setCdr(curr = new Cons(i.car().reverse()));
      if (Lisp.interrupted)
        handleInterrupt();
    }
    thread.setValues();
    // The spine was built in this call behind the sentinel head, so reversing it destructively
    // touches no caller's conses.
    return acc.cdr().nreverse();
  }
}
