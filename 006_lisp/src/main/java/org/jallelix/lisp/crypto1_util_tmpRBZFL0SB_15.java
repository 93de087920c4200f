/*
 * Defines BYTES-TO-INT, which reads a byte sequence as a big-endian unsigned integer by folding
 * COMBINE_FN over it, starting from 0.
 */
package org.jallelix.lisp;

// ### bytes-to-int
// (defun bytes-to-int (b)
//   (reduce (lambda (res x) (logior (ash res 8) x))
//           b :initial-value 0))
public final class crypto1_util_tmpRBZFL0SB_15 extends CompiledPrimitive
{
  @Override
  public final LispObject execute(LispObject b)
  {
    LispThread thread = LispThread.currentThread();

    final Symbol symbol = REDUCE_SYM;
    final LispObject function = COMBINE_FN;
    final LispObject sequence = b;
    final Symbol key = INITIAL_VALUE_KEY;
    final LispObject lastarg = ZERO;
    // Each step shifts the total left by 8 bits and ORs in the next byte. For (1 2) the total goes
    // 0, then 1, then 256 | 2 = 258. An empty sequence returns the initial 0.
    return thread.execute(symbol, function, sequence, key, lastarg);
  }

  static final LispObject COMBINE_FN = new crypto1_util_tmpRBZFL0SB_16();
  static final Symbol INITIAL_VALUE_KEY = Lisp.internKeyword("INITIAL-VALUE");
  static final LispInteger ZERO = Fixnum.constants[0];
  static final Symbol REDUCE_SYM = Symbol.REDUCE;
  public crypto1_util_tmpRBZFL0SB_15()
  {
    super(Lisp.internInPackage("BYTES-TO-INT",
                               "FCFS"),
          Lisp.readObjectFromString("(B)"));
  }
}
