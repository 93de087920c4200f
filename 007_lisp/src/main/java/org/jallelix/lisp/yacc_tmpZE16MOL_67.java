/*
 * Calls SET-SOURCE-TRANSFORM with the list (SETF GRAMMAR-DERIVES-EPSILON), read from text once at
 * class load, and the expander stored in TRANSFORM. It returns that call's result unchanged.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Registers the source transform for (SETF GRAMMAR-DERIVES-EPSILON).
public final class yacc_tmpZE16MOL_67 extends CompiledPrimitive
{
  private static final LispObject SETF_NAME =
    readObjectFromString("(SETF GRAMMAR-DERIVES-EPSILON)");
  private static final Symbol SET_SOURCE_TRANSFORM =
    internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  private static final LispObject TRANSFORM = new yacc_tmpZE16MOL_68();

  @Override
  public final LispObject execute()
  {
    return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, SETF_NAME, TRANSFORM);
  }

  public yacc_tmpZE16MOL_67()
  {
    super(NIL, NIL);
  }
}
