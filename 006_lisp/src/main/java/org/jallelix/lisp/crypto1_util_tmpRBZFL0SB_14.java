/*
 * Defines PKCS5-TRIM, which removes trailing padding. It reads the last byte as the pad length and
 * keeps everything before the pad with SUBSEQ.
 */
package org.jallelix.lisp;

// ### pkcs5-trim
// (defun pkcs5-trim (pt)
//   (subseq pt 0 (- (length pt) (aref pt (1- (length pt))))))
public final class crypto1_util_tmpRBZFL0SB_14 extends CompiledPrimitive
{
  @Override
  public final LispObject execute(LispObject pt)
  {
    LispThread thread = LispThread.currentThread();

    final Symbol symbol = SUBSEQ_SYM;
    final LispObject sequence = pt;
    final LispInteger integer = ZERO;
    // Example: 32 bytes ending in 12 give an end of 32 - 12 = 20, so bytes 0 to 19 are kept. pt
    // must hold at least one byte, and its last byte must be no larger than its length.
    final LispObject lastarg = thread.execute(LENGTH_SYM,
                                              pt).subtract(pt.AREF(((Fixnum) thread.execute(LENGTH_SYM,
                                                                                            pt)).value - 1));
    return thread.execute(symbol, sequence, integer, lastarg);
  }

  static final LispInteger ZERO = Fixnum.constants[0];
  static final Symbol SUBSEQ_SYM = Symbol.SUBSEQ;
  static final Symbol LENGTH_SYM = Symbol.LENGTH;
  public crypto1_util_tmpRBZFL0SB_14()
  {
    super(Lisp.internInPackage("PKCS5-TRIM",
                               "FCFS"),
          Lisp.readObjectFromString("(PT)"));
  }
}
