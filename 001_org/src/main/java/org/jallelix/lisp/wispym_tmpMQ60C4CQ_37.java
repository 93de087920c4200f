/*
 * Defines IGNORE-ARGS, which returns a new wispym_tmpMQ60C4CQ_38 closure whose single binding
 * holds FN.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class wispym_tmpMQ60C4CQ_37
extends CompiledPrimitive
{
  static final LispObject IGNORE_ARGS_CLOSURE = new wispym_tmpMQ60C4CQ_38();

  public final LispObject execute(final LispObject first)
  {
    // Slot 0 holds FN; the closure reads it back as ctx[0].
    final ClosureBinding[] result = new ClosureBinding []
    {
      new ClosureBinding(first)
    };
    return Lisp.makeCompiledClosure((CompiledClosure) IGNORE_ARGS_CLOSURE, result);
  }

  public wispym_tmpMQ60C4CQ_37()
  {
    super(internInPackage("IGNORE-ARGS", "FCDB"), readObjectFromString("(FN)"));
  }
}
