/*
 * Defines MAKE-WEB-READER, which wraps FN in a new wispym_tmpMQ60C4CQ_28 closure and returns it.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class wispym_tmpMQ60C4CQ_27
extends CompiledPrimitive
{
  static final LispObject READER_CLOSURE = new wispym_tmpMQ60C4CQ_28();

  public final LispObject execute(final LispObject first)
  {
    // The single slot holds FN; the closure reads it as ctx[0].
    final ClosureBinding[] closure = new ClosureBinding[]
    {
      new ClosureBinding(first)
    };
    return Lisp.makeCompiledClosure((CompiledClosure) READER_CLOSURE, closure);
  }

  public wispym_tmpMQ60C4CQ_27()
  {
    super(internInPackage("MAKE-WEB-READER", "FCDB"), readObjectFromString("(FN)"));
  }
}
