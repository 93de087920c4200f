package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

/**
 * Runs a top-level step with no name and no parameters. It makes READ-WEB, through ALIASFN, a
 * closure from MAKE-WEB-READER around READ, so READ runs with *READ-EVAL* bound to NIL.
 */
public final class wispym_tmpMQ60C4CQ_30
extends CompiledPrimitive
{
  static final Symbol ALIASFN = internInPackage("ALIASFN", "FCDB");
  static final Symbol READ_WEB = internInPackage("READ-WEB", "FCDB");
  static final Symbol MAKE_WEB_READER = internInPackage("MAKE-WEB-READER", "FCDB");
  static final Symbol READ = Symbol.READ;

  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    final Symbol aliasfn = ALIASFN;
    final Symbol nm = READ_WEB;
    // READ is passed as a symbol, so its function is looked up when the closure applies it.
    final LispObject fun = thread.execute(MAKE_WEB_READER, READ);
    thread._values = null;
    return thread.execute(aliasfn, nm, fun);
  }

  public wispym_tmpMQ60C4CQ_30()
  {
    super(NIL, NIL);
  }
}
