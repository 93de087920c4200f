/*
 * Backs the STRING-NODE-P predicate. It returns T for a node that is an AbstractString and NIL for
 * any other object, through LispObject.getInstance.
 */
package org.jallelix.lisp;

public final class macs_tmpZQPUMQQ3_15 extends CompiledPrimitive
{
  @Override
  public final LispObject execute(final LispObject node)
  {
    return LispObject.getInstance(node instanceof AbstractString);
  }

  public macs_tmpZQPUMQQ3_15()
  {
    super(NODE_PRED, Lisp.readObjectFromString("(NODE)"));
  }

  static final Symbol NODE_PRED;

  static
  {
    NODE_PRED = Lisp.internInPackage("STRING-NODE-P",
        "LISPBUILDER-REGEX");
  }
}
