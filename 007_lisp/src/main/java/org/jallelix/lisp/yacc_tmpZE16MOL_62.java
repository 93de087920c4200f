/*
 * Passes SET-SOURCE-TRANSFORM the list name (SETF GRAMMAR-%SYMBOLS), read from text once at class
 * load, together with the expander stored in TRANSFORM. It returns that call's result unchanged.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Registers the source transform for (SETF GRAMMAR-%SYMBOLS).
public final class yacc_tmpZE16MOL_62 extends CompiledPrimitive
{

  private static final LispObject SETF_NAME =
    readObjectFromString("(SETF GRAMMAR-%SYMBOLS)");
  private static final Symbol SET_SOURCE_TRANSFORM =
    internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  private static final LispObject TRANSFORM = new yacc_tmpZE16MOL_63();

  @Override
  public final LispObject execute()
  {
    return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, SETF_NAME, TRANSFORM);
  }

  public yacc_tmpZE16MOL_62()
  {
    super(NIL, NIL);
  }
}
