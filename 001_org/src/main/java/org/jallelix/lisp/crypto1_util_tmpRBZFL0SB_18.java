/*
 * Splits an integer into its base-256 digits as a list, least significant digit first, recursing
 * on the FLOOR quotient. It is registered as REC in FCFS with parameter X1.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class crypto1_util_tmpRBZFL0SB_18 extends CompiledPrimitive {
  // Symbols for constants
  static final LispInteger RADIX_256 = Fixnum.getInstance(256);
  static final Symbol FLOOR_SYMBOL = Symbol.FLOOR;

  public final LispObject execute(LispObject arg) {
     final LispThread thread = LispThread.currentThread();
  // Zero ends the recursion, so an input of 0 gives NIL rather than (0).
  if (arg.zerop()) { return NIL; }
  thread._values = null;
  LispObject quotient = thread.execute(FLOOR_SYMBOL, arg, RADIX_256);
  // _values is cleared just before FLOOR so that only FLOOR's own multiple values are read here;
  // when it leaves none, getValues supplies both.
  LispObject[] values = thread._values;
  // FLOOR returns quotient and remainder
  values = values != null && values.length >= 2 ? values : thread.getValues(quotient, 2);
  LispObject rest = values[0];
  LispObject digit = values[1];
  thread._values = null;
  // For example, 258 floors to 1 remainder 2, then 1 to 0 remainder 1, giving (2 1).
  return new Cons(digit, execute(rest));
  }

  public crypto1_util_tmpRBZFL0SB_18() {
     super(internInPackage("REC", "FCFS"), readObjectFromString("(X1)"));
  }
}
