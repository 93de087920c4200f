/*
 * Pushes W's car onto the first run of ACC, or starts a new empty run when W has one element.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class RunsStep extends CompiledPrimitive
{
  public RunsStep() {
    super(NIL, readObjectFromString("(RUNS W)"));
  }
    
  public LispObject execute(LispObject acc, LispObject w) {
    if (w.cdr() != NIL) {
      return new Cons(new Cons(w.car(), acc.car()), acc.cdr());
    } else 
      return new Cons(NIL, acc);
  }
}
