/*
 * Registers yacc_tmpZE16MOL_51 as the source transform for GRAMMAR-PRECEDENCE. That transform
 * rewrites a one-argument call into a direct read of slot 2 of YACC::GRAMMAR. The single transform
 * instance is created when this class is initialized.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class yacc_tmpZE16MOL_50 extends CompiledPrimitive
{
  static final Symbol SET_SOURCE_TRANSFORM =
    internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  static final Symbol GRAMMAR_PRECEDENCE =
    internInPackage("GRAMMAR-PRECEDENCE", "YACC");
  static final LispObject TRANSFORM = new yacc_tmpZE16MOL_51();

  @Override
  public final LispObject execute()
  {
    return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM,
                                              GRAMMAR_PRECEDENCE,
                                              TRANSFORM);
  }

  public yacc_tmpZE16MOL_50()
  {
    super(NIL, NIL);
  }
}
