/*
 * MAKE-END-ANCHOR-NODE takes no arguments and returns the list (END). The list is read once at
 * class load, so every call returns the same object.
 */
package org.jallelix.lisp;

public final class macs_tmpZQPUMQQ3_97 extends CompiledPrimitive
{

  @Override
  public final LispObject execute()
  {
    return END_NODE;
  }

	static final LispObject END_NODE =
    Lisp.readObjectFromString("(END)");

  public macs_tmpZQPUMQQ3_97()
  {
    super(Lisp.internInPackage("MAKE-END-ANCHOR-NODE", "LISPBUILDER-REGEX"),
          Lisp.NIL);
  }
}
