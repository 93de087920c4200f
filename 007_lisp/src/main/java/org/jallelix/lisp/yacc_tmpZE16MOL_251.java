/*
 * Registers the shared yacc_tmpZE16MOL_252 instance as the source transform of
 * REDUCE-ACTION-ACTION-FORM through SET-SOURCE-TRANSFORM.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Installs the source transform for REDUCE-ACTION-ACTION-FORM.
public final class yacc_tmpZE16MOL_251 extends CompiledPrimitive
{
  // REDUCE-ACTION-ACTION-FORM
  static final Symbol REDUCE_ACTION_ACTION_FORM =
    internInPackage("REDUCE-ACTION-ACTION-FORM", "YACC");

  // ### set-source-transform name transform
  static final Symbol SET_SOURCE_TRANSFORM =
    internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  /**
   * Created once at class initialization, so the same transform object is passed on every call to
   * execute, which returns the result of SET-SOURCE-TRANSFORM.
   */
  static final LispObject TRANSFORM =
    new yacc_tmpZE16MOL_252();

  public final LispObject execute()
  {
    return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM,
					      REDUCE_ACTION_ACTION_FORM,
					      TRANSFORM);
  }

  public yacc_tmpZE16MOL_251()
  {
    super(NIL, NIL);
  }
}
