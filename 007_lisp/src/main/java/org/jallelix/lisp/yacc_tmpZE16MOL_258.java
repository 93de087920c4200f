/*
 * Registers the shared yacc_tmpZE16MOL_259 instance as the source transform of SHIFT-ACTION-STATE
 * through SET-SOURCE-TRANSFORM.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Installs the source transform for SHIFT-ACTION-STATE.
public final class yacc_tmpZE16MOL_258 extends CompiledPrimitive
{
  // SHIFT-ACTION-STATE
  static final Symbol SHIFT_ACTION_STATE =
    internInPackage("SHIFT-ACTION-STATE", "YACC");

  // ### set-source-transform name transform
  static final Symbol SET_SOURCE_TRANSFORM =
    internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  /**
   * Built once at class initialization, so repeated calls to execute register the same transform
   * object and return the result of SET-SOURCE-TRANSFORM.
   */
  static final LispObject TRANSFORM =
    new yacc_tmpZE16MOL_259();

  public final LispObject execute()
  {
    return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM,
					      SHIFT_ACTION_STATE,
					      TRANSFORM);
  }

  public yacc_tmpZE16MOL_258()
  {
    super(NIL, NIL);
  }
}
