/*
 * Runs a top-level step with no name and no parameters. It makes READ-FROM-WEB-STRING, through
 * ALIASFN, a reader closure built by MAKE-WEB-READER around READ-FROM-STRING.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class wispym_tmpMQ60C4CQ_29
extends CompiledPrimitive
{
  static final Symbol ALIASFN = internInPackage("ALIASFN", "FCDB");
  static final Symbol READ_FROM_WEB_STRING = internInPackage("READ-FROM-WEB-STRING", "FCDB");
  static final Symbol MAKE_WEB_READER = internInPackage("MAKE-WEB-READER", "FCDB");
  static final Symbol READ_FROM_STRING = Symbol.READ_FROM_STRING;

  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    final Symbol aliasfn = ALIASFN;
    final Symbol nm = READ_FROM_WEB_STRING;
    // READ-FROM-STRING is passed as a symbol, so APPLY inside the closure finds its global
    // function at each call.
    final LispObject fun = thread.execute(MAKE_WEB_READER, READ_FROM_STRING);
    thread._values = null;
    return thread.execute(aliasfn, nm, fun);
  }

  public wispym_tmpMQ60C4CQ_29()
  {
    super(NIL, NIL);
  }
}
