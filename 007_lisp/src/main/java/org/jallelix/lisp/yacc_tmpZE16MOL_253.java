/*
 * Registers the shared yacc_tmpZE16MOL_254 instance as the source transform for (SETF
 * REDUCE-ACTION-ACTION-FORM) and returns what SET-SOURCE-TRANSFORM returns.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Installs the source transform for (SETF REDUCE-ACTION-ACTION-FORM).
public final class yacc_tmpZE16MOL_253 extends CompiledPrimitive
{
  // ### set-source-transform name impl
  static final Symbol SET_SOURCE_TRANSFORM =
    internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  // (SETF REDUCE-ACTION-ACTION-FORM)
  static final LispObject SETF_REDUCE_ACTION_ACTION_FORM =
    readObjectFromString("(SETF REDUCE-ACTION-ACTION-FORM)");

  // The transform.
  static final LispObject TRANSFORM =
    new yacc_tmpZE16MOL_254();

  public final LispObject execute()
  {
    // The name is a list read once at class initialization rather than a symbol, and it is the
    // same list the transformer reports in its argument count error.
    return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM,
					      SETF_REDUCE_ACTION_ACTION_FORM,
					      TRANSFORM);
  }

  public yacc_tmpZE16MOL_253()
  {
    super(NIL, NIL);
  }
}
