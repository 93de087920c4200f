/*
 * Runs a top-level step with no name and no parameters. Through ALIASFN, it makes STRCAT name the
 * function that CURRY builds from CONCATENATE's function and the symbol STRING.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class wispym_tmpMQ60C4CQ_26
extends CompiledPrimitive
{
  static final Symbol ALIASFN = internInPackage("ALIASFN", "FCDB");
  static final Symbol STRCAT = internInPackage("STRCAT", "FCDB");
  static final Symbol CURRY = internInPackage("CURRY", "FCDB");
  static final Symbol CONCATENATE = Symbol.CONCATENATE;

  static final Symbol STRING = Symbol.STRING;

  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    final Symbol aliasfn = ALIASFN;
    final Symbol strcat = STRCAT;
    // CONCATENATE is passed as the function object fetched now, while STRING is passed as the
    // symbol itself.
    final LispObject curry = thread.execute(CURRY, CONCATENATE.getSymbolFunctionOrDie(),
                                STRING);
    thread._values = null;
    // The result is whatever ALIASFN returns for the new STRCAT binding.
    return thread.execute(aliasfn, strcat, curry);
  }

  public wispym_tmpMQ60C4CQ_26()
  {
    super(NIL, NIL);
  }
}
