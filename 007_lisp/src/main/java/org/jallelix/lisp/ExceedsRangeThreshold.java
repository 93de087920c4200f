/*
 * Tests a run's length against the current dynamic value of *RANGE-THRESHOLD* by calling NTHCDR
 * with it.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class ExceedsRangeThreshold extends CompiledPrimitive
{
  static final Symbol NTHCDR_SYM = Symbol.NTHCDR;
  static final Symbol RANGE_THRESHOLD_SYM = internInPackage("*RANGE-THRESHOLD*", "FCDB");

  public ExceedsRangeThreshold()
  {
    super(internInPackage("EXCEEDS-RANGE-THRESHOLD", "FCDB"), 
          readObjectFromString("(RUN)"));
  }

  // Non-NIL when the run has more elements than *RANGE-THRESHOLD*.
  public final LispObject execute(LispObject run)
  {
    final LispThread thread = LispThread.currentThread();
    // With a threshold of 3, (1 2 3 4) yields (4) and (1 2 3) yields NIL.
    return thread.execute(NTHCDR_SYM, RANGE_THRESHOLD_SYM.symbolValue(thread), run);
  }
}
