/*
 * Splits a non-negative integer into base-256 digits as a list, least significant first. Each call
 * floors by 256, puts the remainder at the head, and recurses on the quotient until the quotient
 * reaches zero.
 */
package org.jallelix.lisp;

public final class crypto1_util_tmpRBZFL0SB_18 extends CompiledPrimitive
{
  /* (labels ((rec (x)
   *              (when (zerop x) (return-from rec nil))
   *              (multiple-value-bind (x b) (floor x #x100)
   *                (cons b (rec x)))))
   */
  @Override
  public final LispObject execute(LispObject x)
  {
    LispThread thread = LispThread.currentThread();

    // Zero ends the list, so an input of 0 yields NIL and no digits.
    if (x.zerop())
      {
        return Lisp.NIL;
      }

    LispObject _x, b;
    // Cleared so that the check below reads only FLOOR's values, not stale ones.
    thread._values = null;
    {
      final Symbol symbol = FLOOR_SYM;
      final LispObject number = x;
      final LispInteger divisor = RADIX;
      final LispObject v0 = thread.execute(symbol, number, divisor);
      LispObject[] values = thread._values;
      // If FLOOR left fewer than two values in _values, getValues supplies the quotient and
      // remainder from v0.
      if (values == null || values.length < 2)
        values = thread.getValues(v0, 2);
      _x = values[0];
      b = values[1];
      thread._values = null;
    }

    // Example: 258 floors to 1 remainder 2, then 1 floors to 0 remainder 1, giving (2 1), which
    // INT-TO-BYTES reverses. The recursion depth equals the number of bytes.
    return new Cons(b, execute(_x));
  }

  static final Symbol FLOOR_SYM = Symbol.FLOOR;
  static final LispInteger RADIX = Fixnum.getInstance(0x100);

  public crypto1_util_tmpRBZFL0SB_18()
  {
    super(Lisp.internInPackage("REC",
                               "FCFS"),
          Lisp.readObjectFromString("(X1)"));
  }
}
