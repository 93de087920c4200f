package org.jallelix.lisp;

public final class RunsAccumulator extends CompiledPrimitive {
  public RunsAccumulator() {
    super(Lisp.NIL,
          Lisp.readObjectFromString("(RUNS W)"));
  }

  @Override
  public final LispObject execute(LispObject runs, LispObject w) {
    // The cdr holds the tag: T marks a run member, NIL a separator.
    if (w.cdr() != Lisp.NIL) {
      // w belongs to a run: add it to the current run
      return new Cons(new Cons(w.car(), runs.car()), runs.cdr());
    } else {
      // w separates runs: start a new empty run
      return new Cons(Lisp.NIL, runs);
    }
  }
}
