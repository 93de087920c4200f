/*
 * Defines RPADVEC, which copies a byte vector into a new byte array of length n. Positions past
 * the end of the copied data are filled with x.
 */
package org.jallelix.lisp;

// ### rpadvec
public final class crypto1_util_tmpRBZFL0SB_3 extends CompiledPrimitive
{
  /* (defun rpadvec (n x vec)
   *   (map-into (make-array n :initial-element x :element-type '(unsigned-byte 8))
   *             #'identity
   *             vec))
   */
  @Override
  public final LispObject execute(LispObject n, LispObject x, LispObject vec)
  {
    LispThread thread = LispThread.currentThread();

    final Symbol symbol = MAP_INTO_SYM;
    // Every element starts as x, so any position past the end of vec keeps that value.
    final LispObject result_sequence = thread.execute(MAKE_ARRAY_SYM,
                                                      n,
                                                      INITIAL_ELEMENT_KEY,
                                                      x,
                                                      ELEMENT_TYPE_KEY,
                                                      BYTE_ARRAY_TYPE);

    final LispObject function = IDENTITY_FN;
    final LispObject sequences = vec;
    // MAP-INTO stops at the shorter of the two sequences. For example, n 5, x 0 and #(1 2) give
    // #(1 2 0 0 0), while a vec longer than n is cut to its first n bytes. x and the elements of
    // vec must fit (UNSIGNED-BYTE 8).
    return thread.execute(symbol, result_sequence, function, sequences);
  }

  static LispObject IDENTITY_FN;
  static final Symbol MAP_INTO_SYM = Symbol.MAP_INTO;
  static final Symbol MAKE_ARRAY_SYM = Symbol.MAKE_ARRAY;
  static final Symbol INITIAL_ELEMENT_KEY = Keyword.INITIAL_ELEMENT;
  static final Symbol ELEMENT_TYPE_KEY = Keyword.ELEMENT_TYPE;
  static final LispObject BYTE_ARRAY_TYPE =
  Lisp.readObjectFromString("(UNSIGNED-BYTE 8)");

  public crypto1_util_tmpRBZFL0SB_3()
  {
    super(Lisp.internInPackage("RPADVEC",
                               "FCFS"),
          Lisp.readObjectFromString("(N X VEC)"));
    // IDENTITY_FN is a static that the constructor fills, so it stays null until an instance has
    // been built.
    IDENTITY_FN = Symbol.IDENTITY.getSymbolFunctionOrDie().resolve();
  }
}
