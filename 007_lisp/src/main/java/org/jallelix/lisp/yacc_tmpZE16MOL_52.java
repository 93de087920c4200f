/*
 * Registers yacc_tmpZE16MOL_53 as the source transform for the name (SETF GRAMMAR-PRECEDENCE). The
 * name and one transform instance, created when this class is initialized, go to
 * SYSTEM::SET-SOURCE-TRANSFORM, and execute returns that call's result.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class yacc_tmpZE16MOL_52 extends CompiledPrimitive
{
  static final Symbol SET_SOURCE_TRANSFORM =
    internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  static final LispObject SETF_GRAMMAR_PRECEDENCE =
    readObjectFromString("(SETF GRAMMAR-PRECEDENCE)");
  static final LispObject TRANSFORM =
    new yacc_tmpZE16MOL_53();

  @Override
  public final LispObject execute()
  {
    return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM,
                                              SETF_GRAMMAR_PRECEDENCE,
                                              TRANSFORM);
  }

  public yacc_tmpZE16MOL_52()
  {
    super(NIL, NIL);
  }
}
