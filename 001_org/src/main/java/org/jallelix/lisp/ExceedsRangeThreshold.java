/*
 * Tells whether a run is longer than the dynamic *RANGE-THRESHOLD* value by returning (NTHCDR
 * threshold run).
 */
package org.jallelix.lisp;

public final class ExceedsRangeThreshold extends CompiledPrimitive {
  static final Symbol NTHCDR_SYMBOL = Symbol.NTHCDR;
  static final Symbol RANGE_THRESHOLD_SYMBOL = Lisp.internInPackage("*RANGE-THRESHOLD*", "FCDB");
  public ExceedsRangeThreshold() {
    super(Lisp.internInPackage("EXCEEDS-RANGE-THRESHOLD", "FCDB"),
          Lisp.readObjectFromString("(RUN)"));
  }

  @Override
  public final LispObject execute(LispObject run) {
    final LispThread thread = LispThread.currentThread();
    // A non-NIL tail means the run has more elements than the threshold; e.g. threshold 2 with run
    // (3 4 5) gives (5), while run (3 4) gives NIL.
    final LispObject thresholdNthCons = thread.execute(NTHCDR_SYMBOL, RANGE_THRESHOLD_SYMBOL.symbolValue(thread), run);
    return thresholdNthCons;
  }
}
