/*
 * Defines ADD-ARG, which returns a new wispym_tmpMQ60C4CQ_34 closure whose single binding holds
 * FN.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class wispym_tmpMQ60C4CQ_33
extends CompiledPrimitive
{
  static final LispObject ADD_ARG_CLOSURE = new wispym_tmpMQ60C4CQ_34();

  public final LispObject execute(final LispObject first)
  {
    // Slot 0 holds FN; the closure reads it back as ctx[0].
    final ClosureBinding[] result = new ClosureBinding []
    {
      new ClosureBinding(first)
    };
    return Lisp.makeCompiledClosure((CompiledClosure) ADD_ARG_CLOSURE, result);
  }

  public wispym_tmpMQ60C4CQ_33()
  {
    super(internInPackage("ADD-ARG", "FCDB"), readObjectFromString("(FN)"));
  }
}
