package org.jallelix.lisp;

public final class crypto1_util_tmpRBZFL0SB_16 extends CompiledPrimitive
{
  /* (lambda (res x)
   *   (logior (ash res 8) x))
   */
  @Override
  public final LispObject execute(LispObject res, LispObject x)
  {
    // X should be 0..255 so that the OR fills only the vacated low byte.
    return res.ash(8).LOGIOR(x);
  }

  public crypto1_util_tmpRBZFL0SB_16()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(RES X)"));
  }
}
