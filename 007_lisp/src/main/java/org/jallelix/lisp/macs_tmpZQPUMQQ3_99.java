/*
 * MAKE-ANY-NODE takes no arguments and returns the list (ANY). The list is read once at class
 * load, so every call returns the same object.
 */
package org.jallelix.lisp;

public final class macs_tmpZQPUMQQ3_99 extends CompiledPrimitive
{

  @Override
  public final LispObject execute()
  {
    return ANY_NODE;
  }

	static final LispObject ANY_NODE =
    Lisp.readObjectFromString("(ANY)");

  public macs_tmpZQPUMQQ3_99()
  {
    super(Lisp.internInPackage("MAKE-ANY-NODE", "LISPBUILDER-REGEX"),
          Lisp.NIL);
  }
}
