/*
 * Defines ALIASFN, which makes FN the function of SYM by passing both to the system
 * %SET-SYMBOL-FUNCTION and returning its result.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class wispym_tmpMQ60C4CQ_25
extends CompiledPrimitive
{
  static final Symbol SET_SYMBOL_FUNCTION = internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

  public final LispObject execute(final LispObject first, final LispObject second)
  {
    return LispThread.currentThread().execute(SET_SYMBOL_FUNCTION, first, second);
  }

  public wispym_tmpMQ60C4CQ_25()
  {
    super(internInPackage("ALIASFN", "FCDB"), readObjectFromString("(SYM FN)"));
  }
}
