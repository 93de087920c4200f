/*
 * MAKE-START-ANCHOR-NODE takes no arguments and returns the list (START). The list is read once at
 * class load, so every call returns the same object.
 */
package org.jallelix.lisp;

public final class macs_tmpZQPUMQQ3_95 extends CompiledPrimitive
{

  @Override
  public final LispObject execute()
  {
    return START_NODE;
  }

	static final LispObject START_NODE =
    Lisp.readObjectFromString("(START)");

  public macs_tmpZQPUMQQ3_95()
  {
    super(Lisp.internInPackage("MAKE-START-ANCHOR-NODE", "LISPBUILDER-REGEX"),
          Lisp.NIL);
  }
}
