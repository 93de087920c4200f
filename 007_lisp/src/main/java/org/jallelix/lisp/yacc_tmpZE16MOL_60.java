/*
 * Hands the GRAMMAR-%SYMBOLS accessor name and one shared expander instance to
 * SET-SOURCE-TRANSFORM and returns what that call returns. The expander is created once, when the
 * class initializes.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Registers the source transform for GRAMMAR-%SYMBOLS.
public final class yacc_tmpZE16MOL_60 extends CompiledPrimitive
{
  private static final Symbol GRAMMAR_SYMBOLS =
    internInPackage("GRAMMAR-%SYMBOLS", "YACC");
  private static final Symbol SET_SOURCE_TRANSFORM =
    internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  private static final LispObject TRANSFORM = new yacc_tmpZE16MOL_61();

  @Override
  public final LispObject execute()
  {
    return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, GRAMMAR_SYMBOLS, TRANSFORM);
  }

  public yacc_tmpZE16MOL_60()
  {
    super(NIL, NIL);
  }
}
