/*
 * Defines INDICES for a sequence. It calls MAP0-N with the identity function and the sequence
 * length minus one; for example, a length of 4 passes 3.
 */
package org.jallelix.lisp;

// ### indices
public final class crypto1_util_tmpRBZFL0SB_1 extends CompiledPrimitive
{
  /* (defun indices (seq)
   *   (map0-n #'identity (1- (length seq))))
   */
  @Override
  public final LispObject execute(LispObject seq)
  {
    LispThread thread = LispThread.currentThread();

    final Symbol symbol = MAP0_N_SYM;
    return thread.execute(symbol,
                          IDENTITY_FN,
                          LispInteger.getInstance(((Fixnum) thread.execute(LENGTH_SYM, seq)).value - 1));
  }

  static final Symbol MAP0_N_SYM = Lisp.internInPackage("MAP0-N", "FCFS");
  static LispObject IDENTITY_FN;
  static final Symbol LENGTH_SYM = Symbol.LENGTH;

  public crypto1_util_tmpRBZFL0SB_1()
  {
    super(Lisp.internInPackage("INDICES",
                               "FCFS"),
          Lisp.readObjectFromString("(SEQ)"));
    // IDENTITY_FN is a static that the constructor fills, so it stays null until an instance has
    // been built.
    IDENTITY_FN = Symbol.IDENTITY.getSymbolFunctionOrDie().resolve();
  }
};
