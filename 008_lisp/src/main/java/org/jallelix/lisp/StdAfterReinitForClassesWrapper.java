/*
 * Method function that ignores nextEmfun and spreads the method's argument list with APPLY onto
 * one shared StdAfterReinitForClassesClosure.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Method function: applies the reinitialization closure to the method arguments.
public final class StdAfterReinitForClassesWrapper extends CompiledPrimitive {

  private static final Symbol APPLY = Symbol.APPLY;

  @Override
  public LispObject execute(LispObject args, LispObject nextEmfun)
  {
    LispThread thread = LispThread.currentThread();
    return thread.execute(APPLY, CLOSURE, args);
  }

  public StdAfterReinitForClassesWrapper()
  {
    super(NIL,
          readObjectFromString("(ARGS NEXT-EMFUN)"));
  }

  /**
   * Building this closure at class load also resolves that closure's static function field.
   */
  private static final LispObject CLOSURE =
    new StdAfterReinitForClassesClosure();
}
