/*
 * Compares two gotos by the identity of their parts. It returns T only when slot 0, a symbol, is
 * the same object in both and slot 1, a kernel, is also the same object; otherwise it returns NIL.
 */
package org.jallelix.lisp;

public final class GotoEqualP extends CompiledPrimitive
{
  // ### goto-equal-p
  @Override
  public LispObject execute(LispObject g1, LispObject g2)
  {
    final LispThread thread = LispThread.currentThread();

    thread.execute(REQUIRE_TYPE, g1, GOTO);
    LispObject g1s0 = g1.getSlotValue_0();
    thread.execute(REQUIRE_TYPE, g1s0, SYMBOL);
    thread.execute(REQUIRE_TYPE, g2, GOTO);
    LispObject g2s0 = g2.getSlotValue_0();
    thread.execute(REQUIRE_TYPE, g2s0, SYMBOL);

    if (g1s0 == g2s0)
      {
        thread.execute(REQUIRE_TYPE, g1, GOTO);
        LispObject g1s1 = g1.getSlotValue_1();
        thread.execute(REQUIRE_TYPE, g1s1, KERNEL);
        thread.execute(REQUIRE_TYPE, g2, GOTO);
        LispObject g2s1 = g2.getSlotValue_1();
        thread.execute(REQUIRE_TYPE, g2s1, KERNEL);

        // Uses ==, so two distinct kernel objects give NIL even when the symbols match: g1 and g2
        // sharing symbol S but holding kernels K1 and K2 yield NIL.
        if (g1s1 == g2s1)
          return T;
      }

    return NIL;
  }

  public GotoEqualP()
  {
    super(internInPackage("GOTO-EQUAL-P", "YACC"),
          readObjectFromString("(G1 G2)"));
  }
  static final Symbol REQUIRE_TYPE =
    internInPackage("REQUIRE-TYPE", "SYSTEM");
  static final Symbol GOTO =
    internInPackage("GOTO", "YACC");
  static final Symbol SYMBOL = Symbol.SYMBOL;
  static final Symbol KERNEL =
    internInPackage("KERNEL", "YACC");
  }
