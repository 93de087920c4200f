/*
 * Registers the shared yacc_tmpZE16MOL_249 instance as the source transform for (SETF
 * REDUCE-ACTION-ACTION) and returns what SET-SOURCE-TRANSFORM returns.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Installs the source transform for (SETF REDUCE-ACTION-ACTION).
public final class yacc_tmpZE16MOL_248 extends CompiledPrimitive
{
  // ### set-source-transform name impl
  static final Symbol SET_SOURCE_TRANSFORM =
    internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  // (SETF REDUCE-ACTION-ACTION)
  static final LispObject SETF_REDUCE_ACTION_ACTION =
    readObjectFromString("(SETF REDUCE-ACTION-ACTION)");

  // The transform.
  static final LispObject TRANSFORM =
    new yacc_tmpZE16MOL_249();

  public final LispObject execute()
  {
    // The name passed is the two-element list read at class initialization, not a symbol, because
    // the setf accessor is named by a list.
    return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM,
					      SETF_REDUCE_ACTION_ACTION,
					      TRANSFORM);
  }

  public yacc_tmpZE16MOL_248()
  {
    super(NIL, NIL);
  }
}
