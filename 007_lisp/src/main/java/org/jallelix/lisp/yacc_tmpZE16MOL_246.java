/*
 * Registers the shared yacc_tmpZE16MOL_247 instance as the source transform of
 * REDUCE-ACTION-ACTION by passing both to SET-SOURCE-TRANSFORM.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Installs the source transform for REDUCE-ACTION-ACTION.
public final class yacc_tmpZE16MOL_246 extends CompiledPrimitive
{
  // REDUCE-ACTION-ACTION
  static final Symbol REDUCE_ACTION_ACTION =
    internInPackage("REDUCE-ACTION-ACTION", "YACC");

  // ### set-source-transform name transform
  static final Symbol SET_SOURCE_TRANSFORM =
    internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  /**
   * Built once during class initialization, so every call to execute registers this same transform
   * object.
   */
  static final LispObject TRANSFORM =
    new yacc_tmpZE16MOL_247();

  public final LispObject execute()
  {
    return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM,
					      REDUCE_ACTION_ACTION,
					      TRANSFORM);
  }

  public yacc_tmpZE16MOL_246()
  {
    super(NIL, NIL);
  }
}
