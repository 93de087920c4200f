/*
 * Registers the expander held in TRANSFORM as the source transform of PRODUCTION-ID with one call
 * to SET-SOURCE-TRANSFORM, and returns that call's result. The expander is created once, when the
 * class initializes.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Registers the source transform for PRODUCTION-ID.
public final class yacc_tmpZE16MOL_6 extends CompiledPrimitive
{
  private static final Symbol PRODUCTION_ID =
    internInPackage("PRODUCTION-ID", "YACC");
  private static final Symbol SET_SOURCE_TRANSFORM =
    internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  private static final LispObject TRANSFORM = new yacc_tmpZE16MOL_7();

  @Override
  public final LispObject execute()
  { 
    return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, PRODUCTION_ID, TRANSFORM);
  }

  public yacc_tmpZE16MOL_6()
  {
    super(NIL, NIL);
  }
}
