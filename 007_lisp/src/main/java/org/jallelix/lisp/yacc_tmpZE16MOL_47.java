/*
 * Registers yacc_tmpZE16MOL_48 as the source transform for the name (SETF GRAMMAR-TERMINALS). It
 * passes that name and one transform instance, created when this class is initialized, to
 * SYSTEM::SET-SOURCE-TRANSFORM and returns that call's result.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class yacc_tmpZE16MOL_47 extends CompiledPrimitive
{
  static final Symbol SET_SOURCE_TRANSFORM =
    internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  static final LispObject SETF_GRAMMAR_TERMINALS =
    readObjectFromString("(SETF GRAMMAR-TERMINALS)");
  static final LispObject TRANSFORM = new yacc_tmpZE16MOL_48();

  @Override
  public final LispObject execute()
  {
    return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM,
                                              SETF_GRAMMAR_TERMINALS,
                                              TRANSFORM);
  }

  public yacc_tmpZE16MOL_47()
  {
    super(NIL, NIL);
  }
}
