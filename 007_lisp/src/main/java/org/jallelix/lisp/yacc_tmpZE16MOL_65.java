/*
 * Hands GRAMMAR-DERIVES-EPSILON and one expander instance, created when the class initializes, to
 * SET-SOURCE-TRANSFORM in a single no-argument execute. It returns whatever that call returns.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Registers the source transform for GRAMMAR-DERIVES-EPSILON.
public final class yacc_tmpZE16MOL_65 extends CompiledPrimitive
{
  private static final Symbol GRAMMAR_DERIVES_EPSILON =
    internInPackage("GRAMMAR-DERIVES-EPSILON", "YACC");
  private static final Symbol SET_SOURCE_TRANSFORM =
    internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  private static final LispObject TRANSFORM = new yacc_tmpZE16MOL_66();

  @Override
  public final LispObject execute()
  {
    return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, GRAMMAR_DERIVES_EPSILON, TRANSFORM);
  }

  public yacc_tmpZE16MOL_65()
  {
    super(NIL, NIL);
  }
}
