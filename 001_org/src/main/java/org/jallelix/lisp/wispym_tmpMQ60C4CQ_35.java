/*
 * Defines INS-ARG, which returns a new wispym_tmpMQ60C4CQ_36 closure whose single binding holds
 * FN.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class wispym_tmpMQ60C4CQ_35
extends CompiledPrimitive
{
  static final LispObject INS_ARG_CLOSURE = new wispym_tmpMQ60C4CQ_36();

  public final LispObject execute(final LispObject first)
  {
    // Slot 0 holds FN; the closure reads it back as ctx[0].
    final ClosureBinding[] result = new ClosureBinding []
    {
      new ClosureBinding(first)
    };
    return Lisp.makeCompiledClosure((CompiledClosure) INS_ARG_CLOSURE, result);
  }

  public wispym_tmpMQ60C4CQ_35()
  {
    super(internInPackage("INS-ARG", "FCDB"), readObjectFromString("(FN)"));
  }
}
